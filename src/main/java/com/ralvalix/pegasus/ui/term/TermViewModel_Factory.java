/*
 * Builds TermViewModel instances for Dagger: get() creates one with the no-argument constructor,
 * then sets its Repository through the shared AppViewModel injector. The provider is asked on each
 * call.
 */
package com.ralvalix.pegasus.ui.term;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermViewModel_Factory implements Factory<TermViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TermViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TermViewModel get() {
    TermViewModel instance = newInstance();
    // The repository is set only after construction, so it is not yet available inside the
    // TermViewModel constructor.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TermViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TermViewModel_Factory(repositoryProvider);
  }

  public static TermViewModel newInstance() {
    return new TermViewModel();
  }
}
