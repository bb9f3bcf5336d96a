/*
 * Fills three fields of a NotificationService: notification with a QUpNotificationManager,
 * dbSource with a SqlPersistentStore and gson with a Gson. The three providers are kept from
 * construction. injectMembers asks each provider once per call, in that order, and hands the value
 * to the matching static inject method, which assigns it as given.
 */
package com.ralvalix.pegasus.data.source;

import com.google.gson.Gson;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<QUpNotificationManager> notificationProvider;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  private final Provider<Gson> gsonProvider;

  public NotificationService_MembersInjector(
      Provider<QUpNotificationManager> notificationProvider,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<Gson> gsonProvider) {
    this.notificationProvider = notificationProvider;
    this.dbSourceProvider = dbSourceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<QUpNotificationManager> notificationProvider,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<Gson> gsonProvider) {
    return new NotificationService_MembersInjector(notificationProvider, dbSourceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // A provider that throws stops the sequence and leaves the later fields as they were;
    // notification is filled first and gson last.
    injectNotification(instance, notificationProvider.get());
    injectDbSource(instance, dbSourceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectNotification(
      NotificationService instance,
      QUpNotificationManager notification) {
    instance.notification = notification;
  }

  public static void injectDbSource(NotificationService instance, SqlPersistentStore dbSource) {
    instance.dbSource = dbSource;
  }

  public static void injectGson(NotificationService instance, Gson gson) {
    instance.gson = gson;
  }
}
