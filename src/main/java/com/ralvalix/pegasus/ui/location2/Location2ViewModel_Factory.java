/*
 * Builds a Location2ViewModel in two steps: it passes a TripViewModel to the constructor, then
 * sets a Repository through AppViewModel_MembersInjector. create() wraps both providers, and get()
 * runs both steps on every call, so each call yields a new view model. newInstance runs only the
 * constructor step.
 */
package com.ralvalix.pegasus.ui.location2;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Location2ViewModel_Factory implements Factory<Location2ViewModel> {
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<Repository> repositoryProvider;

  public Location2ViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Location2ViewModel get() {
    Location2ViewModel instance = newInstance(tripViewModelProvider.get());
    // The repository is set only after the constructor returns, so code that runs during
    // construction cannot see it.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static Location2ViewModel_Factory create(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    return new Location2ViewModel_Factory(tripViewModelProvider, repositoryProvider);
  }

  /**
   * Only constructs the view model; callers on this path must inject the Repository themselves.
   */
  public static Location2ViewModel newInstance(TripViewModel tripViewModel) {
    return new Location2ViewModel(tripViewModel);
  }
}
