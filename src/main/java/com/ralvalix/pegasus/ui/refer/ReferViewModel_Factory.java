/*
 * Builds ReferViewModel instances for Dagger: get() creates one with the no-argument constructor
 * and then sets its Repository through the shared AppViewModel injector, asking the provider again
 * on every call.
 */
package com.ralvalix.pegasus.ui.refer;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferViewModel_Factory implements Factory<ReferViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReferViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferViewModel get() {
    ReferViewModel instance = newInstance();
    // The repository is set only after construction, so it is not yet available while the
    // ReferViewModel constructor runs.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ReferViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ReferViewModel_Factory(repositoryProvider);
  }

  public static ReferViewModel newInstance() {
    return new ReferViewModel();
  }
}
