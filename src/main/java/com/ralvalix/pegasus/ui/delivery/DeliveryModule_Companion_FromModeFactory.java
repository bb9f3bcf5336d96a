/*
 * Exposes, as a binding, the integer that DeliveryModule.Companion.fromMode chooses for the
 * current DeliveryActivity. get takes the activity from its provider and hands it to the companion
 * instance held since construction.
 */
package com.ralvalix.pegasus.ui.delivery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryModule_Companion_FromModeFactory implements Factory<Integer> {
  private final DeliveryModule.Companion module;

  private final Provider<DeliveryActivity> activityProvider;

  public DeliveryModule_Companion_FromModeFactory(DeliveryModule.Companion module,
      Provider<DeliveryActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return fromMode(module, activityProvider.get());
  }

  public static DeliveryModule_Companion_FromModeFactory create(DeliveryModule.Companion module,
      Provider<DeliveryActivity> activityProvider) {
    return new DeliveryModule_Companion_FromModeFactory(module, activityProvider);
  }

  /**
   * The int result is boxed to Integer when get returns it.
   */
  public static int fromMode(DeliveryModule.Companion instance, DeliveryActivity activity) {
    return instance.fromMode(activity);
  }
}
