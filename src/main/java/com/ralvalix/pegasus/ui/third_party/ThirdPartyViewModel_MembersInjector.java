/*
 * Injects the repository into an existing ThirdPartyViewModel by handing the assignment to the
 * AppViewModel members injector.
 */
package com.ralvalix.pegasus.ui.third_party;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyViewModel_MembersInjector implements MembersInjector<ThirdPartyViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ThirdPartyViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ThirdPartyViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ThirdPartyViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ThirdPartyViewModel instance) {
    // The provider is read on each call, so injecting the same instance twice can replace its
    // repository with a different object if the provider is unscoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
