/*
 * Produces HistoryActivityViewModel instances for Dagger. get() constructs the view model with no
 * arguments, then sets its repository through the AppViewModel setter. The repository is therefore
 * present when the instance is returned, but not while its constructor runs.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryActivityViewModel_Factory implements Factory<HistoryActivityViewModel> {
  private final Provider<Repository> repositoryProvider;

  public HistoryActivityViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryActivityViewModel get() {
    // A new view model is created on every call. This factory keeps no instance between calls.
    HistoryActivityViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HistoryActivityViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new HistoryActivityViewModel_Factory(repositoryProvider);
  }

  /**
   * Returns a view model whose repository is still unset.
   */
  public static HistoryActivityViewModel newInstance() {
    return new HistoryActivityViewModel();
  }
}
