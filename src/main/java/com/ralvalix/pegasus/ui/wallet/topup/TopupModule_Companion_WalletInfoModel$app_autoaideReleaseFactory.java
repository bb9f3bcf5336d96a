/*
 * Supplies a WalletModel by calling walletInfoModel$app_autoaideRelease on a held
 * TopupModule.Companion instance with the current TopupActivity. get fetches the activity from its
 * provider each time and passes it straight through. Nothing is cached, so every get repeats the
 * module call.
 */
package com.ralvalix.pegasus.ui.wallet.topup;

import com.ralvalix.pegasus.data.network.response.WalletModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopupModule_Companion_WalletInfoModel$app_autoaideReleaseFactory implements Factory<WalletModel> {
  private final TopupModule.Companion module;

  private final Provider<TopupActivity> activityProvider;

  public TopupModule_Companion_WalletInfoModel$app_autoaideReleaseFactory(
      TopupModule.Companion module, Provider<TopupActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Returns whatever the module method returns for the activity, with no extra checks here.
   */
  @Override
  public WalletModel get() {
    return walletInfoModel$app_autoaideRelease(module, activityProvider.get());
  }

  public static TopupModule_Companion_WalletInfoModel$app_autoaideReleaseFactory create(
      TopupModule.Companion module, Provider<TopupActivity> activityProvider) {
    return new TopupModule_Companion_WalletInfoModel$app_autoaideReleaseFactory(module, activityProvider);
  }

  /**
   * Static form that takes the module instance and activity directly, so callers can produce the
   * model without a factory object.
   */
  public static WalletModel walletInfoModel$app_autoaideRelease(
      TopupModule.Companion instance, TopupActivity activity) {
    return instance.walletInfoModel$app_autoaideRelease(activity);
  }
}
