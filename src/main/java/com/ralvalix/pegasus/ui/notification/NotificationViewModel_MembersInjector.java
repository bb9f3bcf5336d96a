/*
 * Injects the Repository into an already built NotificationViewModel by delegating to
 * AppViewModel_MembersInjector, matching the post-construction step of
 * NotificationViewModel_Factory.
 */
package com.ralvalix.pegasus.ui.notification;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationViewModel_MembersInjector implements MembersInjector<NotificationViewModel> {
  private final Provider<Repository> repositoryProvider;

  public NotificationViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NotificationViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new NotificationViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(NotificationViewModel instance) {
    // The provider is queried on every call, so which instance arrives depends on how the
    // Repository binding is scoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
