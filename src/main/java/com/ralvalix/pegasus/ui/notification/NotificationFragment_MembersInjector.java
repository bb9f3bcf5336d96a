/*
 * Injects an existing NotificationFragment. injectMembers reads one value from each of four
 * providers and writes them through static setters, which NotificationFragment_Factory also calls
 * after constructing a fragment itself. The inherited android injector and bus go first, then the
 * notification detail and the inbox content id.
 */
package com.ralvalix.pegasus.ui.notification;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Notification;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Notification> notificationDetailProvider;

  private final Provider<String> inboxContentIdProvider;

  public NotificationFragment_MembersInjector(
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
   * Wraps the four providers without calling any of them.
   */
  public static MembersInjector<NotificationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Notification> notificationDetailProvider,
      Provider<String> inboxContentIdProvider) {
    return new NotificationFragment_MembersInjector(androidInjectorProvider, busProvider, notificationDetailProvider, inboxContentIdProvider);
  }

  /**
   * Each call fetches fresh values and overwrites earlier ones, so injecting the same fragment
   * twice leaves it holding the second set.
   */
  @Override
  public void injectMembers(NotificationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectNotificationDetail(instance, notificationDetailProvider.get());
    injectInboxContentId(instance, inboxContentIdProvider.get());
  }

  /**
   * Direct assignment of the reference to the fragment's package-visible field, with no null
   * check.
   */
  public static void injectNotificationDetail(
      NotificationFragment instance,
      Notification notificationDetail) {
    instance.notificationDetail = notificationDetail;
  }

  /**
   * Stores the id string exactly as the provider returned it, null included.
   */
  public static void injectInboxContentId(NotificationFragment instance, String inboxContentId) {
    instance.inboxContentId = inboxContentId;
  }
}
