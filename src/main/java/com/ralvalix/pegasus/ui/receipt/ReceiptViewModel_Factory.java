/*
 * Builds ReceiptViewModel instances: the no-argument constructor runs first, then the repository
 * is written in through the AppViewModel field injector.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReceiptViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // The repository is set only after the constructor returns, so ReceiptViewModel's constructor
    // and initializers see it as unset. Each get() call yields a new view model and reads the
    // repository provider again.
    ReceiptViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ReceiptViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ReceiptViewModel_Factory(repositoryProvider);
  }

  public static ReceiptViewModel newInstance() {
    return new ReceiptViewModel();
  }
}
