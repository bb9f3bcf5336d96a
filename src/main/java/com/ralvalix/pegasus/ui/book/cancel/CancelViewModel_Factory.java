/*
 * Builds a CancelViewModel through Dagger's Factory interface: get() runs the no-argument
 * constructor and then sets the repository through AppViewModel_MembersInjector, with a Repository
 * drawn from the stored provider.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelViewModel_Factory implements Factory<CancelViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CancelViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelViewModel get() {
    CancelViewModel instance = newInstance();
    // The repository is assigned after construction, so CancelViewModel's constructor runs without
    // it, and every get() asks the provider again.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CancelViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CancelViewModel_Factory(repositoryProvider);
  }

  public static CancelViewModel newInstance() {
    return new CancelViewModel();
  }
}
