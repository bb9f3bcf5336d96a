/*
 * Supplies the inbox content id String through the static NotificationModule.inboxContentId
 * method, reading the NotificationActivity from its provider on each get().
 */
package com.ralvalix.pegasus.ui.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationModule_InboxContentIdFactory implements Factory<String> {
  private final Provider<NotificationActivity> activityProvider;

  public NotificationModule_InboxContentIdFactory(
      Provider<NotificationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return inboxContentId(activityProvider.get());
  }

  public static NotificationModule_InboxContentIdFactory create(
      Provider<NotificationActivity> activityProvider) {
    return new NotificationModule_InboxContentIdFactory(activityProvider);
  }

  /**
   * This static form needs no module instance, unlike the companion factory, because the module
   * method it calls is static.
   */
  public static String inboxContentId(NotificationActivity activity) {
    return NotificationModule.inboxContentId(activity);
  }
}
