/*
 * Builds a CorporateInfoViewModel in two ordered steps: newInstance() calls the no-argument
 * constructor, then get() sets the repository with AppViewModel_MembersInjector. Each get()
 * returns a new view model and reads the Repository from its provider at that point.
 */
package com.ralvalix.pegasus.ui.corporate.info;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CorporateInfoViewModel_Factory implements Factory<CorporateInfoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CorporateInfoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CorporateInfoViewModel get() {
    CorporateInfoViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CorporateInfoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CorporateInfoViewModel_Factory(repositoryProvider);
  }

  // Construction alone leaves the repository unset, so callers using this directly must inject it
  // themselves, as get() does.
  public static CorporateInfoViewModel newInstance() {
    return new CorporateInfoViewModel();
  }
}
