/*
 * Supplies the position Integer by asking a PackageInfoDetailModule.Companion instance for it from
 * the PackageInfoDetailActivity. The static helper returns a primitive int, which get() boxes into
 * the Integer that Factory<Integer> requires.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDetailModule_Companion_PositionFactory implements Factory<Integer> {
  private final PackageInfoDetailModule.Companion module;

  private final Provider<PackageInfoDetailActivity> activityProvider;

  public PackageInfoDetailModule_Companion_PositionFactory(
      PackageInfoDetailModule.Companion module,
      Provider<PackageInfoDetailActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    // The int from position() is autoboxed here, so the returned Integer is never null.
    return position(module, activityProvider.get());
  }

  public static PackageInfoDetailModule_Companion_PositionFactory create(
      PackageInfoDetailModule.Companion module,
      Provider<PackageInfoDetailActivity> activityProvider) {
    return new PackageInfoDetailModule_Companion_PositionFactory(module, activityProvider);
  }

  public static int position(PackageInfoDetailModule.Companion instance,
      PackageInfoDetailActivity activity) {
    return instance.position(activity);
  }
}
