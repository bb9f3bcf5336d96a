/*
 * Creates an IntercityViewModel from a TripViewModel passed to its constructor, then sets the
 * repository field through AppViewModel's injector helper. Each get call builds a new view model
 * and fetches both dependencies again.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntercityViewModel_Factory implements Factory<IntercityViewModel> {
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<Repository> repositoryProvider;

  public IntercityViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntercityViewModel get() {
    // The TripViewModel is a constructor argument, so it is available while the constructor runs.
    // The repository is set only afterward, so code in the constructor cannot rely on it.
    IntercityViewModel instance = newInstance(tripViewModelProvider.get());
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static IntercityViewModel_Factory create(
      Provider<TripViewModel> tripViewModelProvider, Provider<Repository> repositoryProvider) {
    return new IntercityViewModel_Factory(tripViewModelProvider, repositoryProvider);
  }

  /**
   * Creates the view model without the repository; callers using this directly must set it
   * themselves.
   */
  public static IntercityViewModel newInstance(TripViewModel tripViewModel) {
    return new IntercityViewModel(tripViewModel);
  }
}
