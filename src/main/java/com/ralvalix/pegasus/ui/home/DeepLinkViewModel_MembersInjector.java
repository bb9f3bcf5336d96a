/*
 * Hands a repository to an existing DeepLinkViewModel through AppViewModel_MembersInjector; unlike
 * the factory it never creates the view model, so it serves instances that were built outside this
 * factory.
 */
package com.ralvalix.pegasus.ui.home;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkViewModel_MembersInjector implements MembersInjector<DeepLinkViewModel> {
  private final Provider<Repository> repositoryProvider;

  public DeepLinkViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * create only wraps the provider; no repository is fetched until injectMembers runs.
   */
  public static MembersInjector<DeepLinkViewModel> create(Provider<Repository> repositoryProvider) {
    return new DeepLinkViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DeepLinkViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
