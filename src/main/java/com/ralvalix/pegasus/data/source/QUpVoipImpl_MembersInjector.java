/*
 * Fills QUpVoipImpl's notification and repository fields. On every call, injectMembers asks
 * notificationProvider and then repositoryProvider for one value each and assigns them through
 * injectNotification and injectRepository. Holding providers rather than values lets the bindings
 * decide on each call whether a fresh or a shared instance comes back.
 */
package com.ralvalix.pegasus.data.source;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QUpVoipImpl_MembersInjector implements MembersInjector<QUpVoipImpl> {
  private final Provider<QUpNotificationManager> notificationProvider;

  private final Provider<Repository> repositoryProvider;

  public QUpVoipImpl_MembersInjector(
      Provider<QUpNotificationManager> notificationProvider,
      Provider<Repository> repositoryProvider) {
    this.notificationProvider = notificationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QUpVoipImpl> create(
      Provider<QUpNotificationManager> notificationProvider,
      Provider<Repository> repositoryProvider) {
    return new QUpVoipImpl_MembersInjector(notificationProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(QUpVoipImpl instance) {
    injectNotification(instance, notificationProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectNotification(QUpVoipImpl instance, QUpNotificationManager notification) {
    instance.notification = notification;
  }

  /**
   * Assigns the repository as given, null included; only this field is touched.
   */
  public static void injectRepository(QUpVoipImpl instance, Repository repository) {
    instance.repository = repository;
  }
}
