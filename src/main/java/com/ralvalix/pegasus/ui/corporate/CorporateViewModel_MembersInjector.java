/*
 * Assigns the repository to an existing CorporateViewModel by delegating to
 * AppViewModel_MembersInjector. The factory makes the same call after construction, so both paths
 * leave the view model in the same state.
 */
package com.ralvalix.pegasus.ui.corporate;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CorporateViewModel_MembersInjector implements MembersInjector<CorporateViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CorporateViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CorporateViewModel> create(Provider<Repository> repositoryProvider) {
    return new CorporateViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CorporateViewModel instance) {
    // The provider is consulted on each injection rather than once when this injector is created.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
