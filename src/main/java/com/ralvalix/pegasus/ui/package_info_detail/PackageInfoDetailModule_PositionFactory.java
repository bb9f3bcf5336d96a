/*
 * Supplies the position as an Integer from the static PackageInfoDetailModule.position method,
 * given the PackageInfoDetailActivity from its provider.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailModule_PositionFactory implements Factory<Integer> {
  private final Provider<PackageInfoDetailActivity> activityProvider;

  public PackageInfoDetailModule_PositionFactory(
      Provider<PackageInfoDetailActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // position() returns int, so the value is boxed here and get() cannot return null.
    return position(activityProvider.get());
  }

  public static PackageInfoDetailModule_PositionFactory create(
      Provider<PackageInfoDetailActivity> activityProvider) {
    return new PackageInfoDetailModule_PositionFactory(activityProvider);
  }

  /**
   * This static form is for callers that already hold the activity.
   */
  public static int position(PackageInfoDetailActivity activity) {
    return PackageInfoDetailModule.position(activity);
  }
}
