/*
 * Supplies a LocationActivity.SearchType by passing the provider's LocationActivity to the static
 * LocationModule.searchType, with no module instance held, and get() and the static helper share
 * that single path.
 */
package com.ralvalix.pegasus.ui.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_SearchTypeFactory implements Factory<LocationActivity.SearchType> {
  private final Provider<LocationActivity> activityProvider;

  public LocationModule_SearchTypeFactory(Provider<LocationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationActivity.SearchType get() {
    return searchType(activityProvider.get());
  }

  public static LocationModule_SearchTypeFactory create(
      Provider<LocationActivity> activityProvider) {
    return new LocationModule_SearchTypeFactory(activityProvider);
  }

  public static LocationActivity.SearchType searchType(LocationActivity activity) {
    // The module's result is returned as is, with no null check here.
    return LocationModule.searchType(activity);
  }
}
