/*
 * Sets the Repository member on a ReferralViewModel that already exists. Each injectMembers call
 * fetches the repository from the provider and passes it to the shared AppViewModel injector, the
 * same step ReferralViewModel_Factory performs.
 */
package com.ralvalix.pegasus.ui.referral;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralViewModel_MembersInjector implements MembersInjector<ReferralViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReferralViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReferralViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ReferralViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ReferralViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
