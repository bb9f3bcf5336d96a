/*
 * Supplies a String binding to Dagger from the static SignInModule.msg$app_autoaideRelease, which
 * is given the SignInActivity fetched from the provider on each get(). Unlike the companion-based
 * factory, it holds no module instance.
 */
package com.ralvalix.pegasus.ui.sign;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInModule_Msg$app_autoaideReleaseFactory implements Factory<String> {
  private final Provider<SignInActivity> activityProvider;

  public SignInModule_Msg$app_autoaideReleaseFactory(Provider<SignInActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return msg$app_autoaideRelease(activityProvider.get());
  }

  public static SignInModule_Msg$app_autoaideReleaseFactory create(Provider<SignInActivity> activityProvider) {
    return new SignInModule_Msg$app_autoaideReleaseFactory(activityProvider);
  }

  /**
   * This static form computes the value straight from an activity without creating a factory.
   */
  public static String msg$app_autoaideRelease(SignInActivity activity) {
    return SignInModule.msg$app_autoaideRelease(activity);
  }
}
