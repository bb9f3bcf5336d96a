/*
 * Creates TopupViewModel objects. get runs the no-argument constructor, then injects the
 * repository taken from the provider, so the returned view model already holds its repository.
 */
package com.ralvalix.pegasus.ui.wallet.topup;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopupViewModel_Factory implements Factory<TopupViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TopupViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopupViewModel get() {
    TopupViewModel instance = newInstance();
    // Set after construction, so TopupViewModel's constructor runs while the repository field is
    // still empty.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TopupViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TopupViewModel_Factory(repositoryProvider);
  }

  public static TopupViewModel newInstance() {
    return new TopupViewModel();
  }
}
