/*
 * Supplies the repository to a HistoryActivityViewModel that was already constructed. It uses the
 * same AppViewModel setter that the view model's factory calls after construction.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivityViewModel_MembersInjector implements MembersInjector<HistoryActivityViewModel> {
  private final Provider<Repository> repositoryProvider;

  public HistoryActivityViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HistoryActivityViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new HistoryActivityViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HistoryActivityViewModel instance) {
    // Each call asks repositoryProvider again and overwrites whatever repository the instance held
    // before.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
