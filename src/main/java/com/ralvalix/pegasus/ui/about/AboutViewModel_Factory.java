/*
 * Builds an AboutViewModel through Dagger's Factory interface: get() calls the no-argument
 * constructor, then sets its repository through AppViewModel_MembersInjector, using a Repository
 * drawn from the provider held since construction.
 */
package com.ralvalix.pegasus.ui.about;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AboutViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // Fields are set only after construction, so the constructor itself never sees the repository.
    AboutViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AboutViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AboutViewModel_Factory(repositoryProvider);
  }

  public static AboutViewModel newInstance() {
    return new AboutViewModel();
  }
}
