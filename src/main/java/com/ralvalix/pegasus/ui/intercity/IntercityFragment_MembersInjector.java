/*
 * Injects an IntercityFragment that was already constructed, fetching the Android injector, the
 * bus and the pickup geo string from its providers and writing each into the fragment. The first
 * two go through the DaggerFragment and AppFragment2 static helpers. The string is assigned by
 * this class's own injectPickupGeo, which IntercityFragment_Factory also calls.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class IntercityFragment_MembersInjector implements MembersInjector<IntercityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> pickupGeoProvider;

  public IntercityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> pickupGeoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.pickupGeoProvider = pickupGeoProvider;
  }

  public static MembersInjector<IntercityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> pickupGeoProvider) {
    return new IntercityFragment_MembersInjector(androidInjectorProvider, busProvider, pickupGeoProvider);
  }

  @Override
  public void injectMembers(IntercityFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Runs on every injectMembers, so injecting the same fragment twice replaces pickupGeo with
    // the provider's current value.
    injectPickupGeo(instance, pickupGeoProvider.get());
  }

  /**
   * Assigns the field directly, which requires pickupGeo to be visible within this package. A null
   * argument would be stored as is, because no check is made here.
   */
  public static void injectPickupGeo(IntercityFragment instance, String pickupGeo) {
    instance.pickupGeo = pickupGeo;
  }
}
