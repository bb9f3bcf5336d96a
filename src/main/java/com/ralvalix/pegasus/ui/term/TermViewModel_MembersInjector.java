/*
 * Sets the Repository member on a TermViewModel that already exists. injectMembers fetches the
 * repository from the provider on each call and hands it to the shared AppViewModel injector,
 * which TermViewModel_Factory also uses.
 */
package com.ralvalix.pegasus.ui.term;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermViewModel_MembersInjector implements MembersInjector<TermViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TermViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TermViewModel> create(Provider<Repository> repositoryProvider) {
    return new TermViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TermViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
