/*
 * Creates a new PersonalInfoFragment on request and fills its injected fields before handing it
 * out. get() builds the fragment through the no-argument constructor in newInstance, then sets the
 * android injector and the event bus from the two stored providers. No instance is kept, so each
 * call yields a separate fragment.
 */
package com.ralvalix.pegasus.ui.profile.personal_info;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoFragment_Factory implements Factory<PersonalInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PersonalInfoFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PersonalInfoFragment get() {
    PersonalInfoFragment instance = newInstance();
    // Both fields are set before the instance leaves get(), so no caller ever receives a
    // half-filled fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static PersonalInfoFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PersonalInfoFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static PersonalInfoFragment newInstance() {
    return new PersonalInfoFragment();
  }
}
