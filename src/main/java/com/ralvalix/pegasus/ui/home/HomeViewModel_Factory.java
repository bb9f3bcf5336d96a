/*
 * Creates HomeViewModel objects that take a TripViewModel and an OptionViewModel as constructor
 * arguments and receive a repository afterwards. get pulls both view models from their providers,
 * constructs the home view model with them, and then sets its repository through
 * AppViewModel_MembersInjector before returning it.
 */
package com.ralvalix.pegasus.ui.home;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;
import com.ralvalix.pegasus.ui.trip.option.OptionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each of these providers is asked once per get call, so every new home view model receives the
   * instances the providers supply at that time.
   */
  private final Provider<TripViewModel> tripViewModelProvider;

  private final Provider<OptionViewModel> optionViewModelProvider;

  private final Provider<Repository> repositoryProvider;

  public HomeViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<OptionViewModel> optionViewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.optionViewModelProvider = optionViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must match the HomeViewModel constructor: the trip view model first, then
    // the option view model.
    HomeViewModel instance = newInstance(tripViewModelProvider.get(), optionViewModelProvider.get());
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<TripViewModel> tripViewModelProvider,
      Provider<OptionViewModel> optionViewModelProvider,
      Provider<Repository> repositoryProvider) {
    return new HomeViewModel_Factory(tripViewModelProvider, optionViewModelProvider, repositoryProvider);
  }

  /**
   * Code that calls newInstance directly gets a view model without a repository and must inject
   * one itself.
   */
  public static HomeViewModel newInstance(TripViewModel tripViewModel,
      OptionViewModel optionViewModel) {
    return new HomeViewModel(tripViewModel, optionViewModel);
  }
}
