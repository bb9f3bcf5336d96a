/*
 * Supplies FleetFragment instances for the Dagger graph. get() creates a bare fragment with
 * newInstance(), then sets the DaggerFragment injector and the AppFragment2 bus from their
 * providers. Each call yields a new fragment and reads both providers again.
 */
package com.ralvalix.pegasus.ui.fleet;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleetFragment_Factory implements Factory<FleetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public FleetFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FleetFragment get() {
    FleetFragment instance = newInstance();
    // Base class first: the Android injector, then the bus declared on AppFragment2.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static FleetFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new FleetFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static FleetFragment newInstance() {
    return new FleetFragment();
  }
}
