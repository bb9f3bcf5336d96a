/*
 * Provides a WalletModel from a TopupActivity by calling the static
 * TopupModule.walletInfoModel$app_autoaideRelease. Because that method is static, no module
 * instance is held and the activity provider is the only dependency.
 */
package com.ralvalix.pegasus.ui.wallet.topup;

import com.ralvalix.pegasus.data.network.response.WalletModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopupModule_WalletInfoModel$app_autoaideReleaseFactory implements Factory<WalletModel> {
  private final Provider<TopupActivity> activityProvider;

  public TopupModule_WalletInfoModel$app_autoaideReleaseFactory(
      Provider<TopupActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public WalletModel get() {
    // Each call fetches the activity again and runs the module method, so results are not reused
    // between calls.
    return walletInfoModel$app_autoaideRelease(activityProvider.get());
  }

  public static TopupModule_WalletInfoModel$app_autoaideReleaseFactory create(
      Provider<TopupActivity> activityProvider) {
    return new TopupModule_WalletInfoModel$app_autoaideReleaseFactory(activityProvider);
  }

  /**
   * Static helper that callers can use with an activity already in hand.
   */
  public static WalletModel walletInfoModel$app_autoaideRelease(TopupActivity activity) {
    return TopupModule.walletInfoModel$app_autoaideRelease(activity);
  }
}
