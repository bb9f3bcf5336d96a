/*
 * Supplies the from Integer by taking a ProfileEditActivity from its provider and passing it to
 * ProfileEditModule.from, boxing the int result.
 */
package com.ralvalix.pegasus.ui.profile.edit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditModule_FromFactory implements Factory<Integer> {
  private final Provider<ProfileEditActivity> activityProvider;

  public ProfileEditModule_FromFactory(Provider<ProfileEditActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return from(activityProvider.get());
  }

  public static ProfileEditModule_FromFactory create(
      Provider<ProfileEditActivity> activityProvider) {
    return new ProfileEditModule_FromFactory(activityProvider);
  }

  /**
   * Returns a primitive int, so get() never yields null.
   */
  public static int from(ProfileEditActivity activity) {
    return ProfileEditModule.from(activity);
  }
}
