/*
 * Injects a repository into a FleetViewModel that has already been built, delegating to
 * AppViewModel_MembersInjector, the same helper that the fleet factory calls.
 */
package com.ralvalix.pegasus.ui.fleet;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FleetViewModel_MembersInjector implements MembersInjector<FleetViewModel> {
  private final Provider<Repository> repositoryProvider;

  public FleetViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FleetViewModel> create(Provider<Repository> repositoryProvider) {
    return new FleetViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FleetViewModel instance) {
    // The provider is consulted on every injectMembers call rather than once in the constructor.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
