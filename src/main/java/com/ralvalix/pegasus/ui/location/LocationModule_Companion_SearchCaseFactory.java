/*
 * Supplies a SearchCase to Dagger by asking the held LocationModule.Companion to derive it from
 * the LocationActivity that the provider yields. get() and the static searchCase helper share one
 * route into the module, so callers with their own activity can skip the provider.
 */
package com.ralvalix.pegasus.ui.location;

import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModule_Companion_SearchCaseFactory implements Factory<SearchCase> {
  private final LocationModule.Companion module;

  private final Provider<LocationActivity> activityProvider;

  public LocationModule_Companion_SearchCaseFactory(LocationModule.Companion module,
      Provider<LocationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchCase get() {
    // The provider is read again on every call and nothing is cached here, so any reuse of the
    // SearchCase depends on the provider's or the caller's scoping.
    return searchCase(module, activityProvider.get());
  }

  public static LocationModule_Companion_SearchCaseFactory create(LocationModule.Companion module,
      Provider<LocationActivity> activityProvider) {
    return new LocationModule_Companion_SearchCaseFactory(module, activityProvider);
  }

  public static SearchCase searchCase(LocationModule.Companion instance,
      LocationActivity activity) {
    return instance.searchCase(activity);
  }
}
