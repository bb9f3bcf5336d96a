/*
 * Builds a fully injected IntercityScheduleFragment: get creates a new fragment with the
 * no-argument constructor, then sets its Android injector and bus from the two stored providers.
 * Only those two fields, owned by the DaggerFragment and AppFragment2 helpers, are filled.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntercityScheduleFragment_Factory implements Factory<IntercityScheduleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public IntercityScheduleFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public IntercityScheduleFragment get() {
    // A new fragment is returned on every call, and both providers are queried each time.
    IntercityScheduleFragment instance = newInstance();
    // Both fields are set before the fragment is returned, so callers receive it fully injected.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static IntercityScheduleFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new IntercityScheduleFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Kept separate from get so that a bare fragment, without injection, can be created.
   */
  public static IntercityScheduleFragment newInstance() {
    return new IntercityScheduleFragment();
  }
}
