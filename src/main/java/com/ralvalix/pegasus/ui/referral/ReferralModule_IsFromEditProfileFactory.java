/*
 * Supplies the isFromEditProfile flag by taking the current ReferralActivity from its provider and
 * delegating to ReferralModule.isFromEditProfile. Each get() recomputes the flag.
 */
package com.ralvalix.pegasus.ui.referral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralModule_IsFromEditProfileFactory implements Factory<Boolean> {
  private final Provider<ReferralActivity> activityProvider;

  public ReferralModule_IsFromEditProfileFactory(Provider<ReferralActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed on return, so this get() never yields null.
    return isFromEditProfile(activityProvider.get());
  }

  public static ReferralModule_IsFromEditProfileFactory create(
      Provider<ReferralActivity> activityProvider) {
    return new ReferralModule_IsFromEditProfileFactory(activityProvider);
  }

  public static boolean isFromEditProfile(ReferralActivity activity) {
    return ReferralModule.isFromEditProfile(activity);
  }
}
