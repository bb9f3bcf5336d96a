/*
 * Sets the repository on a CallViewModel that was created without going through the factory. It
 * uses the same AppViewModel_MembersInjector setter as CallViewModel_Factory.get, so both paths
 * leave the object in the same state.
 */
package com.ralvalix.pegasus.ui.voip;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallViewModel_MembersInjector implements MembersInjector<CallViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CallViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CallViewModel> create(Provider<Repository> repositoryProvider) {
    return new CallViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CallViewModel instance) {
    // Each call asks the provider for a repository again rather than reusing a stored one.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
