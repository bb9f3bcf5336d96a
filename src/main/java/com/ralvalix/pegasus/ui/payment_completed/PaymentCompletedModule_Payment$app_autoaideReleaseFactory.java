/*
 * Supplies a PaymentCompletedActivity.Payment by passing the activity from its provider to the
 * static PaymentCompletedModule.payment$app_autoaideRelease. No module instance is needed.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCompletedModule_Payment$app_autoaideReleaseFactory implements Factory<PaymentCompletedActivity.Payment> {
  private final Provider<PaymentCompletedActivity> activityProvider;

  public PaymentCompletedModule_Payment$app_autoaideReleaseFactory(
      Provider<PaymentCompletedActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentCompletedActivity.Payment get() {
    // Each get looks up the activity again and calls the module method. This class caches nothing,
    // so repeated calls can give different objects.
    return payment$app_autoaideRelease(activityProvider.get());
  }

  public static PaymentCompletedModule_Payment$app_autoaideReleaseFactory create(
      Provider<PaymentCompletedActivity> activityProvider) {
    return new PaymentCompletedModule_Payment$app_autoaideReleaseFactory(activityProvider);
  }

  public static PaymentCompletedActivity.Payment payment$app_autoaideRelease(
      PaymentCompletedActivity activity) {
    return PaymentCompletedModule.payment$app_autoaideRelease(activity);
  }
}
