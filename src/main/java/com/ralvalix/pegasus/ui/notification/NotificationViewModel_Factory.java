/*
 * Creates a NotificationViewModel for Dagger by calling its no-argument constructor and then
 * setting the Repository field through AppViewModel_MembersInjector, the same helper the other
 * view models use.
 */
package com.ralvalix.pegasus.ui.notification;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Repository> repositoryProvider;

  public NotificationViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationViewModel get() {
    NotificationViewModel instance = newInstance();
    // Injection follows construction, so the repository is absent while the constructor runs.
    // newInstance() on its own returns an instance this code has not injected.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static NotificationViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new NotificationViewModel_Factory(repositoryProvider);
  }

  public static NotificationViewModel newInstance() {
    return new NotificationViewModel();
  }
}
