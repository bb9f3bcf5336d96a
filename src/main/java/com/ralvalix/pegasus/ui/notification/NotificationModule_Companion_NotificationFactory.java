/*
 * Supplies a Notification model to Dagger by delegating to NotificationModule.Companion with the
 * NotificationActivity. The companion instance is stored once and the activity is taken from its
 * provider on every get(). The static notification helper makes the actual call, so other wiring
 * can reuse it.
 */
package com.ralvalix.pegasus.ui.notification;

import com.ralvalix.pegasus.data.model.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationModule_Companion_NotificationFactory implements Factory<Notification> {
  private final NotificationModule.Companion module;

  private final Provider<NotificationActivity> activityProvider;

  public NotificationModule_Companion_NotificationFactory(NotificationModule.Companion module,
      Provider<NotificationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Notification get() {
    // Each call is a fresh lookup; nothing is memoized in this factory.
    return notification(module, activityProvider.get());
  }

  public static NotificationModule_Companion_NotificationFactory create(
      NotificationModule.Companion module, Provider<NotificationActivity> activityProvider) {
    return new NotificationModule_Companion_NotificationFactory(module, activityProvider);
  }

  public static Notification notification(NotificationModule.Companion instance,
      NotificationActivity activity) {
    return instance.notification(activity);
  }
}
