/*
 * Creates WalletViewModel instances for injection. get builds one with the no-argument constructor
 * and then writes the repository from the provider, so a caller never receives the view model
 * without its repository.
 */
package com.ralvalix.pegasus.ui.wallet;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<Repository> repositoryProvider;

  public WalletViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalletViewModel get() {
    WalletViewModel instance = newInstance();
    // This runs after newInstance returns, so code in WalletViewModel's constructor cannot rely on
    // the repository.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static WalletViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new WalletViewModel_Factory(repositoryProvider);
  }

  public static WalletViewModel newInstance() {
    return new WalletViewModel();
  }
}
