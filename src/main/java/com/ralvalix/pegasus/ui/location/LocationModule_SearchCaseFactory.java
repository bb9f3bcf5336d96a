/*
 * Supplies a SearchCase by passing the provider's LocationActivity to the static
 * LocationModule.searchCase, with no module instance held, and get() and the static helper share
 * that single path.
 */
package com.ralvalix.pegasus.ui.location;

import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_SearchCaseFactory implements Factory<SearchCase> {
  private final Provider<LocationActivity> activityProvider;

  public LocationModule_SearchCaseFactory(Provider<LocationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchCase get() {
    return searchCase(activityProvider.get());
  }

  public static LocationModule_SearchCaseFactory create(
      Provider<LocationActivity> activityProvider) {
    return new LocationModule_SearchCaseFactory(activityProvider);
  }

  public static SearchCase searchCase(LocationActivity activity) {
    // The module's result is returned as is, with no null check here.
    return LocationModule.searchCase(activity);
  }
}
