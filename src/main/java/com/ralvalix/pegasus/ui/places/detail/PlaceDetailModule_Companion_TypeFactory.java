/*
 * Provides the BookingLocation.TypeAddress for the place detail screen; the companion's type
 * method derives it from the PlaceDetailActivity handed over at each get().
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.mivitra.mapprovider.model.BookingLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailModule_Companion_TypeFactory implements Factory<BookingLocation.TypeAddress> {
  /**
   * Companion instance required by the static type helper, since type is called on it rather than
   * statically.
   */
  private final PlaceDetailModule.Companion module;

  private final Provider<PlaceDetailActivity> activityProvider;

  public PlaceDetailModule_Companion_TypeFactory(PlaceDetailModule.Companion module,
      Provider<PlaceDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BookingLocation.TypeAddress get() {
    // Nothing is cached, so each request for TypeAddress re-resolves the activity and calls the
    // companion again.
    return type(module, activityProvider.get());
  }

  public static PlaceDetailModule_Companion_TypeFactory create(PlaceDetailModule.Companion module,
      Provider<PlaceDetailActivity> activityProvider) {
    return new PlaceDetailModule_Companion_TypeFactory(module, activityProvider);
  }

  public static BookingLocation.TypeAddress type(PlaceDetailModule.Companion instance,
      PlaceDetailActivity activity) {
    return instance.type(activity);
  }
}
