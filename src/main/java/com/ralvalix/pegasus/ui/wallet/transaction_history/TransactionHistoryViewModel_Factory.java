/*
 * Builds TransactionHistoryViewModel objects. get creates one with the no-argument constructor and
 * then assigns the repository from the provider. A new view model is made on every call, and the
 * repository comes from whatever the provider returns at that moment.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TransactionHistoryViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionHistoryViewModel get() {
    TransactionHistoryViewModel instance = newInstance();
    // The repository arrives only after newInstance returns, so TransactionHistoryViewModel's
    // constructor cannot use it.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TransactionHistoryViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new TransactionHistoryViewModel_Factory(repositoryProvider);
  }

  /**
   * Static constructor call, kept separate from get so an instance can be made without injection.
   */
  public static TransactionHistoryViewModel newInstance() {
    return new TransactionHistoryViewModel();
  }
}
