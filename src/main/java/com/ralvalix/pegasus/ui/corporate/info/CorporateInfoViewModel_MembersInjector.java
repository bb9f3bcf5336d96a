/*
 * Assigns the repository to an existing CorporateInfoViewModel through
 * AppViewModel_MembersInjector, the same step the factory runs after construction. It stores only
 * the Repository provider, which it reads anew on every injectMembers call.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CorporateInfoViewModel_MembersInjector implements MembersInjector<CorporateInfoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CorporateInfoViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  // Returns the injector typed as the MembersInjector interface, hiding this concrete class from
  // callers.
  public static MembersInjector<CorporateInfoViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new CorporateInfoViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CorporateInfoViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
