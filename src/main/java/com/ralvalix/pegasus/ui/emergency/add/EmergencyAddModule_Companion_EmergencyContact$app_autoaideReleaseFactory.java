/*
 * Provides an EmergencyContact by asking the module's Companion object to derive it from the
 * EmergencyAddActivity; get pulls the activity from its provider and routes through the static
 * helper, and that helper is the only place here that calls the companion method.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.ralvalix.pegasus.data.model.EmergencyContact;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyAddModule_Companion_EmergencyContact$app_autoaideReleaseFactory implements Factory<EmergencyContact> {
  /**
   * The same companion instance is kept for the factory's lifetime and used on every get call.
   */
  private final EmergencyAddModule.Companion module;

  private final Provider<EmergencyAddActivity> activityProvider;

  public EmergencyAddModule_Companion_EmergencyContact$app_autoaideReleaseFactory(EmergencyAddModule.Companion module,
      Provider<EmergencyAddActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EmergencyContact get() {
    return emergencyContact$app_autoaideRelease(module, activityProvider.get());
  }

  public static EmergencyAddModule_Companion_EmergencyContact$app_autoaideReleaseFactory create(
      EmergencyAddModule.Companion module, Provider<EmergencyAddActivity> activityProvider) {
    return new EmergencyAddModule_Companion_EmergencyContact$app_autoaideReleaseFactory(module, activityProvider);
  }

  /**
   * This static form lets a caller obtain the contact without building a factory, passing the
   * companion and the activity directly.
   */
  public static EmergencyContact emergencyContact$app_autoaideRelease(EmergencyAddModule.Companion instance,
      EmergencyAddActivity activity) {
    return instance.emergencyContact$app_autoaideRelease(activity);
  }
}
