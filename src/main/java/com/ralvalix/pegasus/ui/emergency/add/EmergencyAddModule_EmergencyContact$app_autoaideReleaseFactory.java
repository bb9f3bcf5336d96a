/*
 * Fills the same role as the companion-based factory, but the contact comes from a static
 * EmergencyAddModule method, so no module instance is held; get fetches the activity from its
 * provider on each call and passes it through.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.ralvalix.pegasus.data.model.EmergencyContact;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyAddModule_EmergencyContact$app_autoaideReleaseFactory implements Factory<EmergencyContact> {
  private final Provider<EmergencyAddActivity> activityProvider;

  public EmergencyAddModule_EmergencyContact$app_autoaideReleaseFactory(
      Provider<EmergencyAddActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public EmergencyContact get() {
    return emergencyContact$app_autoaideRelease(activityProvider.get());
  }

  public static EmergencyAddModule_EmergencyContact$app_autoaideReleaseFactory create(
      Provider<EmergencyAddActivity> activityProvider) {
    return new EmergencyAddModule_EmergencyContact$app_autoaideReleaseFactory(activityProvider);
  }

  /**
   * get uses this static entry point, and code that already holds the activity can call it
   * directly.
   */
  public static EmergencyContact emergencyContact$app_autoaideRelease(
      EmergencyAddActivity activity) {
    return EmergencyAddModule.emergencyContact$app_autoaideRelease(activity);
  }
}
