/*
 * Builds UpdateViewModel objects: get constructs one with no arguments and then sets the
 * repository through AppViewModel_MembersInjector, the injector for the shared view-model base
 * type.
 */
package com.ralvalix.pegasus.ui.update;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<Repository> repositoryProvider;

  public UpdateViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateViewModel get() {
    UpdateViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static UpdateViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new UpdateViewModel_Factory(repositoryProvider);
  }

  /**
   * Returns a view model with no repository set; callers of this method must inject it separately,
   * as UpdateViewModel_MembersInjector does.
   */
  public static UpdateViewModel newInstance() {
    return new UpdateViewModel();
  }
}
