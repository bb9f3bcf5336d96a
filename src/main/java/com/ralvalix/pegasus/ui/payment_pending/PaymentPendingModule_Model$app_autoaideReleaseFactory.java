/*
 * Supplies an OutStandingResponse by passing the PaymentPendingActivity to a static method on
 * PaymentPendingModule. Unlike the companion-based factory, it keeps no module instance, only the
 * activity provider.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.ralvalix.pegasus.data.network.response.OutStandingResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPendingModule_Model$app_autoaideReleaseFactory implements Factory<OutStandingResponse> {
  private final Provider<PaymentPendingActivity> activityProvider;

  public PaymentPendingModule_Model$app_autoaideReleaseFactory(Provider<PaymentPendingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OutStandingResponse get() {
    // The activity is fetched anew from the provider on every get(), and the result is not stored,
    // so each call reaches the module method again.
    return model$app_autoaideRelease(activityProvider.get());
  }

  public static PaymentPendingModule_Model$app_autoaideReleaseFactory create(
      Provider<PaymentPendingActivity> activityProvider) {
    return new PaymentPendingModule_Model$app_autoaideReleaseFactory(activityProvider);
  }

  public static OutStandingResponse model$app_autoaideRelease(PaymentPendingActivity activity) {
    return PaymentPendingModule.model$app_autoaideRelease(activity);
  }
}
