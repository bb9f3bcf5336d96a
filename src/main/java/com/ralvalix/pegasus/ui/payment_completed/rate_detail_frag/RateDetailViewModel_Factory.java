/*
 * Creates a RateDetailViewModel through its no-argument constructor, then sets its repository
 * field through AppViewModel's injector. Each get() call returns a new instance, and create() only
 * stores the provider.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateDetailViewModel_Factory implements Factory<RateDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public RateDetailViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RateDetailViewModel get() {
    RateDetailViewModel instance = newInstance();
    // The repository is assigned after construction, so the view model's constructor and
    // initializers see it unset.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RateDetailViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new RateDetailViewModel_Factory(repositoryProvider);
  }

  public static RateDetailViewModel newInstance() {
    return new RateDetailViewModel();
  }
}
