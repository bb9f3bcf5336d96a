/*
 * Builds a MessagesViewModel with its no-argument constructor, then sets a Repository through
 * AppViewModel_MembersInjector. get() runs both steps on every call, so each call yields a new
 * instance, and newInstance runs only the constructor step.
 */
package com.ralvalix.pegasus.ui.messages;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MessagesViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessagesViewModel get() {
    MessagesViewModel instance = newInstance();
    // The repository is set only after construction, so the constructor cannot see it.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MessagesViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new MessagesViewModel_Factory(repositoryProvider);
  }

  public static MessagesViewModel newInstance() {
    return new MessagesViewModel();
  }
}
