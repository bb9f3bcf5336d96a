/*
 * Provides a BookingLocation.TypeAddress by passing PlaceDetailActivity to the static type method
 * on PlaceDetailModule; it mirrors the companion-based type factory without holding a module.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.mapprovider.model.BookingLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailModule_TypeFactory implements Factory<BookingLocation.TypeAddress> {
  private final Provider<PlaceDetailActivity> activityProvider;

  public PlaceDetailModule_TypeFactory(Provider<PlaceDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BookingLocation.TypeAddress get() {
    return type(activityProvider.get());
  }

  public static PlaceDetailModule_TypeFactory create(Provider<PlaceDetailActivity> activityProvider) {
    return new PlaceDetailModule_TypeFactory(activityProvider);
  }

  /**
   * Static entry point, so the type can be computed from an activity already at hand without going
   * through the provider.
   */
  public static BookingLocation.TypeAddress type(PlaceDetailActivity activity) {
    return PlaceDetailModule.type(activity);
  }
}
