/*
 * Injects the members of an existing PlaceDetailFragment, setting the android injector, bus, place
 * and type from their providers in that order. Its static injectPlace and injectType are also what
 * the Factory calls after constructing a fragment, so a change to how these fields are assigned
 * applies to both paths.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.lib.library.BusProvider;
import com.mivitra.mapprovider.model.BookingLocation;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PlaceDetailFragment_MembersInjector implements MembersInjector<PlaceDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<BookingLocation> placeProvider;

  private final Provider<BookingLocation.TypeAddress> typeProvider;

  /**
   * Keeps the four providers unresolved; each injectMembers call asks every one of them for a
   * value again.
   */
  public PlaceDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<BookingLocation> placeProvider,
      Provider<BookingLocation.TypeAddress> typeProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.placeProvider = placeProvider;
    this.typeProvider = typeProvider;
  }

  public static MembersInjector<PlaceDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<BookingLocation> placeProvider,
      Provider<BookingLocation.TypeAddress> typeProvider) {
    return new PlaceDetailFragment_MembersInjector(androidInjectorProvider, busProvider, placeProvider, typeProvider);
  }

  @Override
  public void injectMembers(PlaceDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // injectPlace then injectType each write one field and return; no check ties the type to the
    // place.
    injectPlace(instance, placeProvider.get());
    injectType(instance, typeProvider.get());
  }

  /**
   * Assigns the field directly, so place must be visible in this package.
   */
  public static void injectPlace(PlaceDetailFragment instance, BookingLocation place) {
    instance.place = place;
  }

  /**
   * Stores the TypeAddress as given; a null passes through unchanged.
   */
  public static void injectType(PlaceDetailFragment instance, BookingLocation.TypeAddress type) {
    instance.type = type;
  }
}
