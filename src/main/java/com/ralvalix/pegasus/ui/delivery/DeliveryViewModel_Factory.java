/*
 * Creates a DeliveryViewModel by passing a TripViewModel to its constructor, then sets the
 * repository field declared through AppViewModel. get pulls both dependencies from providers and
 * returns a new view model each time.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryViewModel_Factory implements Factory<DeliveryViewModel> {
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<Repository> repositoryProvider;

  public DeliveryViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is assigned only after the constructor returns, so code run by the constructor
   * does not see the injected value.
   */
  @Override
  public DeliveryViewModel get() {
    DeliveryViewModel instance = newInstance(tripViewModelProvider.get());
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DeliveryViewModel_Factory create(Provider<TripViewModel> tripViewModelProvider,
      Provider<Repository> repositoryProvider) {
    return new DeliveryViewModel_Factory(tripViewModelProvider, repositoryProvider);
  }

  /**
   * Skips the repository injection.
   */
  public static DeliveryViewModel newInstance(TripViewModel tripViewModel) {
    return new DeliveryViewModel(tripViewModel);
  }
}
