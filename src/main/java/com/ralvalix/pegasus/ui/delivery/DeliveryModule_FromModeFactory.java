/*
 * Provides the integer returned by the static DeliveryModule.fromMode for the current
 * DeliveryActivity, reading the activity from its provider on each get.
 */
package com.ralvalix.pegasus.ui.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryModule_FromModeFactory implements Factory<Integer> {
  private final Provider<DeliveryActivity> activityProvider;

  public DeliveryModule_FromModeFactory(Provider<DeliveryActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return fromMode(activityProvider.get());
  }

  public static DeliveryModule_FromModeFactory create(Provider<DeliveryActivity> activityProvider) {
    return new DeliveryModule_FromModeFactory(activityProvider);
  }

  /**
   * Unlike the companion variant, needs no module instance because the call is static.
   */
  public static int fromMode(DeliveryActivity activity) {
    return DeliveryModule.fromMode(activity);
  }
}
