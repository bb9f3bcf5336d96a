/*
 * Sets the Repository member on a ReferViewModel that already exists. injectMembers fetches the
 * repository from the provider on each call and hands it to the shared AppViewModel injector,
 * which ReferViewModel_Factory also uses.
 */
package com.ralvalix.pegasus.ui.refer;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferViewModel_MembersInjector implements MembersInjector<ReferViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReferViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The static create lets callers build the injector from a provider alone.
   */
  public static MembersInjector<ReferViewModel> create(Provider<Repository> repositoryProvider) {
    return new ReferViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ReferViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
