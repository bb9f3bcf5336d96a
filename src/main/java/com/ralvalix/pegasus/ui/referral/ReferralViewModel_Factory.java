/*
 * Builds ReferralViewModel instances for Dagger: get() constructs one with no arguments, then
 * injects the Repository through the shared AppViewModel injector, so the repository is set after
 * construction and fetched anew for each instance.
 */
package com.ralvalix.pegasus.ui.referral;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReferralViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferralViewModel get() {
    ReferralViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * The static create lets callers build the factory from a repository provider alone.
   */
  public static ReferralViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ReferralViewModel_Factory(repositoryProvider);
  }

  public static ReferralViewModel newInstance() {
    return new ReferralViewModel();
  }
}
