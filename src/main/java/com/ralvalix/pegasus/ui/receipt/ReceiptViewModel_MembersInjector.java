/*
 * Sets the repository field, declared for AppViewModel, on a ReceiptViewModel that already exists,
 * reading the provider once per injectMembers call.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptViewModel_MembersInjector implements MembersInjector<ReceiptViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReceiptViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReceiptViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ReceiptViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ReceiptViewModel instance) {
    // This is the same step ReceiptViewModel_Factory performs after construction, so both paths
    // leave a view model with only the repository set.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
