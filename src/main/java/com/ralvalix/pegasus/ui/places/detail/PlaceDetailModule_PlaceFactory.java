/*
 * Provides a BookingLocation through the static place method on PlaceDetailModule, working only
 * from the PlaceDetailActivity and holding no module instance.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.mapprovider.model.BookingLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailModule_PlaceFactory implements Factory<BookingLocation> {
  private final Provider<PlaceDetailActivity> activityProvider;

  public PlaceDetailModule_PlaceFactory(Provider<PlaceDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BookingLocation get() {
    // The activity is fetched at call time and passed straight through; no value is stored in this
    // factory.
    return place(activityProvider.get());
  }

  public static PlaceDetailModule_PlaceFactory create(
      Provider<PlaceDetailActivity> activityProvider) {
    return new PlaceDetailModule_PlaceFactory(activityProvider);
  }

  public static BookingLocation place(PlaceDetailActivity activity) {
    return PlaceDetailModule.place(activity);
  }
}
