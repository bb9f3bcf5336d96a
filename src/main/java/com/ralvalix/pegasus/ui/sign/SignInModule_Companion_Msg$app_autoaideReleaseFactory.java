/*
 * Supplies a String binding to Dagger by calling msg$app_autoaideRelease on the SignInModule
 * companion with a SignInActivity. The companion instance stays fixed from construction, while the
 * activity is fetched from its provider on each get(), so the string is computed again on every
 * request.
 */
package com.ralvalix.pegasus.ui.sign;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInModule_Companion_Msg$app_autoaideReleaseFactory implements Factory<String> {
  private final SignInModule.Companion module;

  private final Provider<SignInActivity> activityProvider;

  public SignInModule_Companion_Msg$app_autoaideReleaseFactory(SignInModule.Companion module,
      Provider<SignInActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return msg$app_autoaideRelease(module, activityProvider.get());
  }

  public static SignInModule_Companion_Msg$app_autoaideReleaseFactory create(SignInModule.Companion module,
                                                         Provider<SignInActivity> activityProvider) {
    return new SignInModule_Companion_Msg$app_autoaideReleaseFactory(module, activityProvider);
  }

  /**
   * This static form lets the value be computed directly from a companion and an activity without
   * creating a factory.
   */
  public static String msg$app_autoaideRelease(SignInModule.Companion instance, SignInActivity activity) {
    return instance.msg$app_autoaideRelease(activity);
  }
}
