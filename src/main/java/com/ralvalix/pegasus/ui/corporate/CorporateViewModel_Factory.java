/*
 * Builds a CorporateViewModel: newInstance() runs the no-argument constructor and get() then
 * assigns the repository through AppViewModel_MembersInjector. A new view model is made on each
 * get(), and the Repository is taken from its provider at that moment rather than when the factory
 * is constructed.
 */
package com.ralvalix.pegasus.ui.corporate;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CorporateViewModel_Factory implements Factory<CorporateViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CorporateViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CorporateViewModel get() {
    CorporateViewModel instance = newInstance();
    // Done after construction, so nothing in the constructor can see the repository yet.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CorporateViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CorporateViewModel_Factory(repositoryProvider);
  }

  public static CorporateViewModel newInstance() {
    return new CorporateViewModel();
  }
}
