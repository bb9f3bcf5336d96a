/*
 * Supplies a PaymentCompletedActivity.Payment by passing the current activity to
 * payment$app_autoaideRelease on a PaymentCompletedModule.Companion instance. Unlike the factory
 * that calls a static module method, this one holds the Companion object. Its static helper
 * therefore takes that object as its first argument.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCompletedModule_Companion_Payment$app_autoaideReleaseFactory implements Factory<PaymentCompletedActivity.Payment> {
  private final PaymentCompletedModule.Companion module;

  private final Provider<PaymentCompletedActivity> activityProvider;

  public PaymentCompletedModule_Companion_Payment$app_autoaideReleaseFactory(
      PaymentCompletedModule.Companion module,
      Provider<PaymentCompletedActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentCompletedActivity.Payment get() {
    // The activity is looked up on every get and no result is kept. Each call returns whatever the
    // companion method gives for that activity.
    return payment$app_autoaideRelease(module, activityProvider.get());
  }

  public static PaymentCompletedModule_Companion_Payment$app_autoaideReleaseFactory create(
      PaymentCompletedModule.Companion module,
      Provider<PaymentCompletedActivity> activityProvider) {
    return new PaymentCompletedModule_Companion_Payment$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static PaymentCompletedActivity.Payment payment$app_autoaideRelease(
      PaymentCompletedModule.Companion instance, PaymentCompletedActivity activity) {
    return instance.payment$app_autoaideRelease(activity);
  }
}
