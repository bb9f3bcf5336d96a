/*
 * Supplies a SearchCase to Dagger by asking the held Location2Module.Companion to derive it from
 * the Location2Activity that the provider yields. get() and the static searchCase helper share one
 * route into the module, so callers with their own activity can skip the provider.
 */
package com.ralvalix.pegasus.ui.location2;

import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Location2Module_Companion_SearchCaseFactory implements Factory<SearchCase> {
  private final Location2Module.Companion module;

  private final Provider<Location2Activity> activityProvider;

  public Location2Module_Companion_SearchCaseFactory(Location2Module.Companion module,
      Provider<Location2Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchCase get() {
    // The provider is read again on every call and nothing is cached here, so any reuse of the
    // SearchCase depends on the provider's or the caller's scoping.
    return searchCase(module, activityProvider.get());
  }

  public static Location2Module_Companion_SearchCaseFactory create(Location2Module.Companion module,
      Provider<Location2Activity> activityProvider) {
    return new Location2Module_Companion_SearchCaseFactory(module, activityProvider);
  }

  public static SearchCase searchCase(Location2Module.Companion instance,
      Location2Activity activity) {
    return instance.searchCase(activity);
  }
}
