/*
 * Produces FleetViewModel objects: get builds one with no constructor arguments, then passes it to
 * the shared AppViewModel injector along with a repository from repositoryProvider before
 * returning it.
 */
package com.ralvalix.pegasus.ui.fleet;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleetViewModel_Factory implements Factory<FleetViewModel> {
  /**
   * The provider is queried once per get call, so each new view model receives whatever the
   * provider returns at that moment.
   */
  private final Provider<Repository> repositoryProvider;

  public FleetViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FleetViewModel get() {
    FleetViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static FleetViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new FleetViewModel_Factory(repositoryProvider);
  }

  public static FleetViewModel newInstance() {
    return new FleetViewModel();
  }
}
