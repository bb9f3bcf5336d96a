/*
 * Writes the repository into a WalletViewModel built elsewhere. It uses the same shared setter
 * that WalletViewModel_Factory uses, and the repository is taken from the provider on every call.
 */
package com.ralvalix.pegasus.ui.wallet;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletViewModel_MembersInjector implements MembersInjector<WalletViewModel> {
  private final Provider<Repository> repositoryProvider;

  public WalletViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<WalletViewModel> create(Provider<Repository> repositoryProvider) {
    return new WalletViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(WalletViewModel instance) {
    // The only field set here; any other injectable members would need their own setters.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
