/*
 * Provides the BookingLocation for the place detail screen by asking the PlaceDetailModule
 * companion to derive it from PlaceDetailActivity. get() looks the activity up per call and passes
 * it with the companion to the static place helper.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.mapprovider.model.BookingLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailModule_Companion_PlaceFactory implements Factory<BookingLocation> {
  /**
   * Held so the static helper has a companion object to call place on.
   */
  private final PlaceDetailModule.Companion module;

  private final Provider<PlaceDetailActivity> activityProvider;

  public PlaceDetailModule_Companion_PlaceFactory(PlaceDetailModule.Companion module,
      Provider<PlaceDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BookingLocation get() {
    // The activity is resolved at call time, and the location is not cached between calls.
    return place(module, activityProvider.get());
  }

  public static PlaceDetailModule_Companion_PlaceFactory create(
      PlaceDetailModule.Companion module, Provider<PlaceDetailActivity> activityProvider) {
    return new PlaceDetailModule_Companion_PlaceFactory(module, activityProvider);
  }

  public static BookingLocation place(PlaceDetailModule.Companion instance,
      PlaceDetailActivity activity) {
    return instance.place(activity);
  }
}
