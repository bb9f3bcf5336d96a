/*
 * Supplies a Notification through the static NotificationModule.notification method. get() asks
 * the activity provider for the NotificationActivity and hands it to the static helper, which
 * callers holding the activity can also use directly.
 */
package com.ralvalix.pegasus.ui.notification;

import com.ralvalix.pegasus.data.model.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationModule_NotificationFactory implements Factory<Notification> {
  private final Provider<NotificationActivity> activityProvider;

  public NotificationModule_NotificationFactory(Provider<NotificationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Notification get() {
    // Each get() yields whatever the module returns for the current activity; no instance is kept.
    return notification(activityProvider.get());
  }

  public static NotificationModule_NotificationFactory create(
      Provider<NotificationActivity> activityProvider) {
    return new NotificationModule_NotificationFactory(activityProvider);
  }

  public static Notification notification(NotificationActivity activity) {
    return NotificationModule.notification(activity);
  }
}
