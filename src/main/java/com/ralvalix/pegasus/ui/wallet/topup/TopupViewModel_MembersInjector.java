/*
 * Injects the repository into a TopupViewModel that already exists. It uses the same
 * AppViewModel_MembersInjector setter as TopupViewModel_Factory, and the provider is asked for a
 * value on every call.
 */
package com.ralvalix.pegasus.ui.wallet.topup;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopupViewModel_MembersInjector implements MembersInjector<TopupViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TopupViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TopupViewModel> create(Provider<Repository> repositoryProvider) {
    return new TopupViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TopupViewModel instance) {
    // Only the repository is written here.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
