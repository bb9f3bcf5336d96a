/*
 * Supplies a ThirdPartyActivity.ThreeDSInfo by taking the current activity from its provider and
 * passing it to url3rd$app_autoaideRelease on a ThirdPartyModule.Companion held since
 * construction.
 */
package com.ralvalix.pegasus.ui.third_party;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyModule_Companion_Url3rd$app_autoaideReleaseFactory implements Factory<ThirdPartyActivity.ThreeDSInfo> {
  private final ThirdPartyModule.Companion module;

  private final Provider<ThirdPartyActivity> activityProvider;

  public ThirdPartyModule_Companion_Url3rd$app_autoaideReleaseFactory(ThirdPartyModule.Companion module,
      Provider<ThirdPartyActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThirdPartyActivity.ThreeDSInfo get() {
    return url3rd$app_autoaideRelease(module, activityProvider.get());
  }

  public static ThirdPartyModule_Companion_Url3rd$app_autoaideReleaseFactory create(ThirdPartyModule.Companion module,
      Provider<ThirdPartyActivity> activityProvider) {
    return new ThirdPartyModule_Companion_Url3rd$app_autoaideReleaseFactory(module, activityProvider);
  }

  /**
   * The static form lets callers get the value without a factory object. Nothing is cached, so
   * each get asks the companion again, and whatever it returns, null included, passes straight
   * through.
   */
  public static ThirdPartyActivity.ThreeDSInfo url3rd$app_autoaideRelease(ThirdPartyModule.Companion instance,
      ThirdPartyActivity activity) {
    return instance.url3rd$app_autoaideRelease(activity);
  }
}
