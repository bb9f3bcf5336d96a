/*
 * Injects an existing IntercityScheduleFragment by fetching the Android injector and the bus from
 * its providers and writing them through the DaggerFragment and AppFragment2 static helpers. The
 * providers are stored unresolved and read again on every injectMembers call.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class IntercityScheduleFragment_MembersInjector implements MembersInjector<IntercityScheduleFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public IntercityScheduleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<IntercityScheduleFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new IntercityScheduleFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(IntercityScheduleFragment instance) {
    // The Android injector is written before the bus, so if the bus provider throws, the fragment
    // keeps the new injector but not a new bus. Repeated calls overwrite both fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
