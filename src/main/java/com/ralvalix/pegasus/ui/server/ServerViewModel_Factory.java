/*
 * Builds ServerViewModel instances for Dagger: get() constructs one with no arguments, then
 * injects the Repository through the shared AppViewModel injector. The provider is asked on every
 * call, so each new instance gets its own lookup.
 */
package com.ralvalix.pegasus.ui.server;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerViewModel_Factory implements Factory<ServerViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ServerViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServerViewModel get() {
    ServerViewModel instance = newInstance();
    // The repository is assigned after the constructor returns, so the constructor cannot rely on
    // it.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ServerViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ServerViewModel_Factory(repositoryProvider);
  }

  public static ServerViewModel newInstance() {
    return new ServerViewModel();
  }
}
