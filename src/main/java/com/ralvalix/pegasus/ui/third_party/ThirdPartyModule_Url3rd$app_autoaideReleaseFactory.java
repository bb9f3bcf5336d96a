/*
 * Supplies a ThirdPartyActivity.ThreeDSInfo by reading the activity from its provider on each get
 * and handing it to the static ThirdPartyModule.url3rd$app_autoaideRelease.
 */
package com.ralvalix.pegasus.ui.third_party;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyModule_Url3rd$app_autoaideReleaseFactory implements Factory<ThirdPartyActivity.ThreeDSInfo> {
  private final Provider<ThirdPartyActivity> activityProvider;

  public ThirdPartyModule_Url3rd$app_autoaideReleaseFactory(Provider<ThirdPartyActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ThirdPartyActivity.ThreeDSInfo get() {
    return url3rd$app_autoaideRelease(activityProvider.get());
  }

  public static ThirdPartyModule_Url3rd$app_autoaideReleaseFactory create(Provider<ThirdPartyActivity> activityProvider) {
    return new ThirdPartyModule_Url3rd$app_autoaideReleaseFactory(activityProvider);
  }

  /**
   * Unlike the companion-based factory, this stores no module instance and needs only the activity
   * provider.
   */
  public static ThirdPartyActivity.ThreeDSInfo url3rd$app_autoaideRelease(ThirdPartyActivity activity) {
    return ThirdPartyModule.url3rd$app_autoaideRelease(activity);
  }
}
