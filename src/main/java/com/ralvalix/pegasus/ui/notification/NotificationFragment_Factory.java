/*
 * Builds NotificationFragment instances. get() constructs the fragment with newInstance() and then
 * writes the android injector, bus, notification detail and inbox content id from the providers it
 * holds. It reuses the setters of NotificationFragment_MembersInjector, so a fragment built here
 * and one injected later receive their fields in the same order.
 */
package com.ralvalix.pegasus.ui.notification;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Notification;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationFragment_Factory implements Factory<NotificationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Notification> notificationDetailProvider;

  private final Provider<String> inboxContentIdProvider;

  public NotificationFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Notification> notificationDetailProvider,
      Provider<String> inboxContentIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.notificationDetailProvider = notificationDetailProvider;
    this.inboxContentIdProvider = inboxContentIdProvider;
  }

  /**
   * Each call gives a new fragment and asks every provider again, so each fragment sees whatever
   * the notification and id bindings return at that moment. The two fragment-specific values are
   * set only after the inherited members.
   */
  @Override
  public NotificationFragment get() {
    NotificationFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    NotificationFragment_MembersInjector.injectNotificationDetail(instance, notificationDetailProvider.get());
    NotificationFragment_MembersInjector.injectInboxContentId(instance, inboxContentIdProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static NotificationFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Notification> notificationDetailProvider,
      Provider<String> inboxContentIdProvider) {
    return new NotificationFragment_Factory(androidInjectorProvider, busProvider, notificationDetailProvider, inboxContentIdProvider);
  }

  /**
   * Bare construction with no fields injected; get() runs the setters afterwards.
   */
  public static NotificationFragment newInstance() {
    return new NotificationFragment();
  }
}
