/*
 * Supplies the delivery flag from a CancelModule.Companion instance: get() takes a CancelActivity
 * from its provider and asks the stored companion for isDelivery$app_autoaideRelease.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelModule_Companion_IsDelivery$app_autoaideReleaseFactory implements Factory<Boolean> {
  private final CancelModule.Companion module;

  private final Provider<CancelActivity> activityProvider;

  public CancelModule_Companion_IsDelivery$app_autoaideReleaseFactory(
      CancelModule.Companion module, Provider<CancelActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The static helper returns a primitive boolean, which is boxed to Boolean here, so this
    // factory never yields null and needs no null check, unlike the book id factories.
    return isDelivery$app_autoaideRelease(module, activityProvider.get());
  }

  public static CancelModule_Companion_IsDelivery$app_autoaideReleaseFactory create(
      CancelModule.Companion module, Provider<CancelActivity> activityProvider) {
    return new CancelModule_Companion_IsDelivery$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static boolean isDelivery$app_autoaideRelease(CancelModule.Companion instance,
      CancelActivity activity) {
    return instance.isDelivery$app_autoaideRelease(activity);
  }
}
