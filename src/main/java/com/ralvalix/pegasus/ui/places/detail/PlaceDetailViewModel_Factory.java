/*
 * Builds a PlaceDetailViewModel that depends on a TripViewModel: the trip view model is passed to
 * the constructor, and the Repository is set afterwards through the AppViewModel members injector.
 * Each get() reads both providers once.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceDetailViewModel_Factory implements Factory<PlaceDetailViewModel> {
  /**
   * Source of the TripViewModel handed to the constructor; its scoping decides whether the detail
   * view model shares a trip view model with other screens.
   */
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<Repository> repositoryProvider;

  public PlaceDetailViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlaceDetailViewModel get() {
    // Constructor injection comes first because the TripViewModel is a required argument; the
    // repository can only be set once the instance exists.
    PlaceDetailViewModel instance = newInstance(tripViewModelProvider.get());
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PlaceDetailViewModel_Factory create(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    return new PlaceDetailViewModel_Factory(tripViewModelProvider, repositoryProvider);
  }

  public static PlaceDetailViewModel newInstance(TripViewModel tripViewModel) {
    return new PlaceDetailViewModel(tripViewModel);
  }
}
