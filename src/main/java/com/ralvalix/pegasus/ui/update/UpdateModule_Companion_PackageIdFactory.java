/*
 * Supplies the package id String by asking the held UpdateModule.Companion instance to derive it
 * from the current UpdateActivity. get fetches the activity from its provider on every call and
 * passes both to the static packageId helper, which forwards to the module's method.
 */
package com.ralvalix.pegasus.ui.update;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateModule_Companion_PackageIdFactory implements Factory<String> {
  private final UpdateModule.Companion module;

  private final Provider<UpdateActivity> activityProvider;

  public UpdateModule_Companion_PackageIdFactory(UpdateModule.Companion module,
      Provider<UpdateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return packageId(module, activityProvider.get());
  }

  public static UpdateModule_Companion_PackageIdFactory create(
      UpdateModule.Companion module, Provider<UpdateActivity> activityProvider) {
    return new UpdateModule_Companion_PackageIdFactory(module, activityProvider);
  }

  public static String packageId(UpdateModule.Companion instance, UpdateActivity activity) {
    return instance.packageId(activity);
  }
}
