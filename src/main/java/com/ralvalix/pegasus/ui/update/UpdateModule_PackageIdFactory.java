/*
 * Supplies the package id String from the current UpdateActivity through UpdateModule's static
 * packageId method. Unlike the companion variant, it holds no module instance, only the activity
 * provider, which get consults on every call.
 */
package com.ralvalix.pegasus.ui.update;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateModule_PackageIdFactory implements Factory<String> {
  private final Provider<UpdateActivity> activityProvider;

  public UpdateModule_PackageIdFactory(Provider<UpdateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return packageId(activityProvider.get());
  }

  public static UpdateModule_PackageIdFactory create(Provider<UpdateActivity> activityProvider) {
    return new UpdateModule_PackageIdFactory(activityProvider);
  }

  public static String packageId(UpdateActivity activity) {
    return UpdateModule.packageId(activity);
  }
}
