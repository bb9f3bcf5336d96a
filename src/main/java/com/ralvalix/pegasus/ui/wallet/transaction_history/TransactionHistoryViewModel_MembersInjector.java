/*
 * Sets the repository on a TransactionHistoryViewModel created outside
 * TransactionHistoryViewModel_Factory. It uses the same shared setter, so both paths give the
 * object the same state.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionHistoryViewModel_MembersInjector implements MembersInjector<TransactionHistoryViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TransactionHistoryViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TransactionHistoryViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new TransactionHistoryViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryViewModel instance) {
    // Every call asks the provider for a repository again; this class stores only the provider.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
