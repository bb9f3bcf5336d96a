/*
 * Sets the Repository on an already built MessagesViewModel by delegating to
 * AppViewModel_MembersInjector, the same call MessagesViewModel_Factory makes after construction.
 */
package com.ralvalix.pegasus.ui.messages;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesViewModel_MembersInjector implements MembersInjector<MessagesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MessagesViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MessagesViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new MessagesViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MessagesViewModel instance) {
    // Each call takes a fresh value from the provider, so injecting twice can set a different
    // Repository when the provider is unscoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
