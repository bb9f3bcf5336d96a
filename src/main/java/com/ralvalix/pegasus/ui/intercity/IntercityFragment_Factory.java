/*
 * Builds a fully injected IntercityFragment on demand: get creates it with the no-argument
 * constructor, then sets its Android injector, bus and pickup geo string from the three stored
 * providers. Unlike the members injector, this path both creates and fills the object, so every
 * get call returns a new fragment.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntercityFragment_Factory implements Factory<IntercityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> pickupGeoProvider;

  public IntercityFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> pickupGeoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.pickupGeoProvider = pickupGeoProvider;
  }

  @Override
  public IntercityFragment get() {
    IntercityFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The string goes through IntercityFragment_MembersInjector's static helper, so this path and
    // the injector path write the same field in the same way.
    IntercityFragment_MembersInjector.injectPickupGeo(instance, pickupGeoProvider.get());
    return instance;
  }

  public static IntercityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> pickupGeoProvider) {
    return new IntercityFragment_Factory(androidInjectorProvider, busProvider, pickupGeoProvider);
  }

  /**
   * Kept apart from get so that a bare fragment, with none of its fields set, can be obtained.
   */
  public static IntercityFragment newInstance() {
    return new IntercityFragment();
  }
}
