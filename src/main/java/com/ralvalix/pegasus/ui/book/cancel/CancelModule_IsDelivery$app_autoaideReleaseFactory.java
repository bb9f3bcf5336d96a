/*
 * Supplies the delivery flag as a Dagger Factory by taking a CancelActivity from its provider and
 * passing it to the static CancelModule.isDelivery$app_autoaideRelease.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelModule_IsDelivery$app_autoaideReleaseFactory implements Factory<Boolean> {
  private final Provider<CancelActivity> activityProvider;

  public CancelModule_IsDelivery$app_autoaideReleaseFactory(
      Provider<CancelActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return isDelivery$app_autoaideRelease(activityProvider.get());
  }

  public static CancelModule_IsDelivery$app_autoaideReleaseFactory create(
      Provider<CancelActivity> activityProvider) {
    return new CancelModule_IsDelivery$app_autoaideReleaseFactory(activityProvider);
  }

  public static boolean isDelivery$app_autoaideRelease(CancelActivity activity) {
    // The result is a primitive, so no null check is needed, and get() boxes it into a Boolean.
    return CancelModule.isDelivery$app_autoaideRelease(activity);
  }
}
