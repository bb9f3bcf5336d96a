/*
 * Supplies an OutStandingResponse to the dependency graph by handing the current
 * PaymentPendingActivity to the model method on the PaymentPendingModule companion object. get()
 * resolves the activity from its provider on each call and delegates to the static helper, which
 * can also be called directly with an activity already in hand.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.ralvalix.pegasus.data.network.response.OutStandingResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPendingModule_Companion_Model$app_autoaideReleaseFactory implements Factory<OutStandingResponse> {
  /**
   * Companion instance that the model method is invoked on; the static helper needs it because the
   * method is an instance method of the companion.
   */
  private final PaymentPendingModule.Companion module;

  private final Provider<PaymentPendingActivity> activityProvider;

  public PaymentPendingModule_Companion_Model$app_autoaideReleaseFactory(PaymentPendingModule.Companion module,
      Provider<PaymentPendingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutStandingResponse get() {
    // Nothing is cached, so each get() fetches the activity again and asks the companion for a new
    // result.
    return model$app_autoaideRelease(module, activityProvider.get());
  }

  public static PaymentPendingModule_Companion_Model$app_autoaideReleaseFactory create(
      PaymentPendingModule.Companion module,
      Provider<PaymentPendingActivity> activityProvider) {
    return new PaymentPendingModule_Companion_Model$app_autoaideReleaseFactory(module, activityProvider);
  }

  public static OutStandingResponse model$app_autoaideRelease(PaymentPendingModule.Companion instance,
      PaymentPendingActivity activity) {
    return instance.model$app_autoaideRelease(activity);
  }
}
