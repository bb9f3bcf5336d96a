/*
 * Supplies a LocationActivity.SearchType to Dagger by asking the held LocationModule.Companion to
 * derive it from the LocationActivity that the provider yields. get() and the static searchType
 * helper share one route into the module, so callers with their own activity can skip the
 * provider.
 */
package com.ralvalix.pegasus.ui.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_Companion_SearchTypeFactory implements Factory<LocationActivity.SearchType> {
  private final LocationModule.Companion module;

  private final Provider<LocationActivity> activityProvider;

  public LocationModule_Companion_SearchTypeFactory(LocationModule.Companion module,
      Provider<LocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationActivity.SearchType get() {
    // The provider is read again on every call and nothing is cached here, so any reuse of the
    // SearchType depends on the provider's or the caller's scoping.
    return searchType(module, activityProvider.get());
  }

  public static LocationModule_Companion_SearchTypeFactory create(LocationModule.Companion module,
      Provider<LocationActivity> activityProvider) {
    return new LocationModule_Companion_SearchTypeFactory(module, activityProvider);
  }

  public static LocationActivity.SearchType searchType(LocationModule.Companion instance,
      LocationActivity activity) {
    return instance.searchType(activity);
  }
}
