/*
 * Fills the repository field of a RateDetailViewModel that already exists. It takes one value from
 * the provider per injectMembers call and hands the actual write to AppViewModel's injector.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateDetailViewModel_MembersInjector implements MembersInjector<RateDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public RateDetailViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RateDetailViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new RateDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RateDetailViewModel instance) {
    // This is the only field set here; calling it again overwrites the repository with the
    // provider's newest value.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
