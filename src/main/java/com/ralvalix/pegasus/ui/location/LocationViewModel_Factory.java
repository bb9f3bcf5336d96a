/*
 * Builds a LocationViewModel in two steps: it passes a TripViewModel and a LocationModel to the
 * constructor, then sets a Repository through AppViewModel_MembersInjector. create() wraps the
 * three providers, and get() runs both steps on every call, so each call yields a new view model.
 * newInstance runs only the constructor step, for callers that inject members themselves.
 */
package com.ralvalix.pegasus.ui.location;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<Repository> repositoryProvider;

  public LocationViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<LocationModel> locationModelProvider, Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.locationModelProvider = locationModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    LocationViewModel instance = newInstance(tripViewModelProvider.get(), locationModelProvider.get());
    // The repository is set only after the constructor returns, so code that runs during
    // construction cannot see it; without this line the instance gets no repository from this
    // factory.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LocationViewModel_Factory create(Provider<TripViewModel> tripViewModelProvider,
      Provider<LocationModel> locationModelProvider, Provider<Repository> repositoryProvider) {
    return new LocationViewModel_Factory(tripViewModelProvider, locationModelProvider, repositoryProvider);
  }

  /**
   * Only constructs the view model; the Repository is not injected on this path.
   */
  public static LocationViewModel newInstance(TripViewModel tripViewModel,
      LocationModel locationModel) {
    return new LocationViewModel(tripViewModel, locationModel);
  }
}
