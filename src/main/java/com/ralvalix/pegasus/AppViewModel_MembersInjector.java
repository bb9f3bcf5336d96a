/*
 * Sets AppViewModel's repository field from a Provider of Repository. injectMembers asks the
 * provider for a value on each call and passes it to injectRepository, which can also be called
 * directly with a repository already in hand.
 */
package com.ralvalix.pegasus;

import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppViewModel_MembersInjector implements MembersInjector<AppViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AppViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AppViewModel> create(Provider<Repository> repositoryProvider) {
    return new AppViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AppViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AppViewModel instance, Repository repository) {
    instance.repository = repository;
  }
}
