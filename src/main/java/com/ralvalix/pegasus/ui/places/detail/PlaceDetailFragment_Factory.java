/*
 * Builds a PlaceDetailFragment and injects four members: the android injector and bus inherited
 * from the base fragments, then a BookingLocation place and its TypeAddress type. get() reads each
 * provider exactly once per call and hands the last two to the static setters on
 * PlaceDetailFragment_MembersInjector, so both creation paths write those fields the same way.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.lib.library.BusProvider;
import com.mivitra.mapprovider.model.BookingLocation;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailFragment_Factory implements Factory<PlaceDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * The place and its type come from separate providers, so nothing here checks that they agree
   * with each other.
   */
  private final Provider<BookingLocation> placeProvider;

  private final Provider<BookingLocation.TypeAddress> typeProvider;

  public PlaceDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<BookingLocation> placeProvider,
      Provider<BookingLocation.TypeAddress> typeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.placeProvider = placeProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public PlaceDetailFragment get() {
    PlaceDetailFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Both setters assign as given, so a null from either provider ends up in the fragment
    // unchecked.
    PlaceDetailFragment_MembersInjector.injectPlace(instance, placeProvider.get());
    PlaceDetailFragment_MembersInjector.injectType(instance, typeProvider.get());
    return instance;
  }

  public static PlaceDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<BookingLocation> placeProvider,
      Provider<BookingLocation.TypeAddress> typeProvider) {
    return new PlaceDetailFragment_Factory(androidInjectorProvider, busProvider, placeProvider, typeProvider);
  }

  public static PlaceDetailFragment newInstance() {
    // Plain construction; every member is filled afterwards by get().
    return new PlaceDetailFragment();
  }
}
