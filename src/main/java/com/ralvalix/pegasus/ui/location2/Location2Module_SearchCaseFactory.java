/*
 * Supplies a SearchCase by passing the provider's Location2Activity to the static
 * Location2Module.searchCase, with no module instance held, and get() and the static helper share
 * that single path.
 */
package com.ralvalix.pegasus.ui.location2;

import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Location2Module_SearchCaseFactory implements Factory<SearchCase> {
  private final Provider<Location2Activity> activityProvider;

  public Location2Module_SearchCaseFactory(Provider<Location2Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchCase get() {
    return searchCase(activityProvider.get());
  }

  public static Location2Module_SearchCaseFactory create(
      Provider<Location2Activity> activityProvider) {
    return new Location2Module_SearchCaseFactory(activityProvider);
  }

  public static SearchCase searchCase(Location2Activity activity) {
    // The module's result is returned as is, with no null check here.
    return Location2Module.searchCase(activity);
  }
}
