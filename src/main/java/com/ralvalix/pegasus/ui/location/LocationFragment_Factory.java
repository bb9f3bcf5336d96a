/*
 * Builds LocationFragment instances for injection: get() creates a bare fragment through
 * newInstance(), then fills its android injector and its bus from the two providers held since
 * construction. Each get() asks both providers again, so whether two fragments share a bus depends
 * on how that provider is scoped.
 */
package com.ralvalix.pegasus.ui.location;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationFragment_Factory implements Factory<LocationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public LocationFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LocationFragment get() {
    LocationFragment instance = newInstance();
    // The injector is set before the bus, and both are field writes on a fragment that already
    // exists, so the no-argument constructor runs with neither in place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static LocationFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new LocationFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static LocationFragment newInstance() {
    return new LocationFragment();
  }
}
