/*
 * Sets the Repository member on a ServerViewModel that already exists. injectMembers fetches the
 * repository from the provider on each call and passes it to the shared AppViewModel injector, as
 * ServerViewModel_Factory also does.
 */
package com.ralvalix.pegasus.ui.server;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerViewModel_MembersInjector implements MembersInjector<ServerViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ServerViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ServerViewModel> create(Provider<Repository> repositoryProvider) {
    return new ServerViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ServerViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
