/*
 * Creates a ProfileEditFragment and sets its android injector, bus and int from, each taken from
 * its provider once per get(). The from value goes through the static setter on
 * ProfileEditFragment_MembersInjector, the same one injectMembers uses.
 */
package com.ralvalix.pegasus.ui.profile.edit;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditFragment_Factory implements Factory<ProfileEditFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Boxed value; it is unboxed at the call to injectFrom.
   */
  private final Provider<Integer> fromProvider;

  public ProfileEditFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.fromProvider = fromProvider;
  }

  @Override
  public ProfileEditFragment get() {
    ProfileEditFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Passing the Integer to the int parameter unboxes it, so a null from fromProvider throws
    // NullPointerException after the first two members are set, and no fragment is returned.
    ProfileEditFragment_MembersInjector.injectFrom(instance, fromProvider.get());
    return instance;
  }

  public static ProfileEditFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Integer> fromProvider) {
    return new ProfileEditFragment_Factory(androidInjectorProvider, busProvider, fromProvider);
  }

  public static ProfileEditFragment newInstance() {
    return new ProfileEditFragment();
  }
}
