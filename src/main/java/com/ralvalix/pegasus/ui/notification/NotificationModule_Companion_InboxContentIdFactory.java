/*
 * Supplies a String inbox content id to Dagger by asking a NotificationModule.Companion instance
 * to read it from the NotificationActivity. The module instance is fixed at construction, while
 * the activity is fetched on each get(). Both are then handed to the static inboxContentId helper.
 */
package com.ralvalix.pegasus.ui.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationModule_Companion_InboxContentIdFactory implements Factory<String> {
  private final NotificationModule.Companion module;

  private final Provider<NotificationActivity> activityProvider;

  public NotificationModule_Companion_InboxContentIdFactory(NotificationModule.Companion module,
      Provider<NotificationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return inboxContentId(module, activityProvider.get());
  }

  public static NotificationModule_Companion_InboxContentIdFactory create(
      NotificationModule.Companion module, Provider<NotificationActivity> activityProvider) {
    return new NotificationModule_Companion_InboxContentIdFactory(module, activityProvider);
  }

  public static String inboxContentId(NotificationModule.Companion instance,
      NotificationActivity activity) {
    // No check or conversion happens here; the companion's value is returned as is.
    return instance.inboxContentId(activity);
  }
}
