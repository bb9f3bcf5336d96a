/*
 * Builds the OptionViewModel of this package from two collaborators, a TripViewModel and the
 * OptionViewModel in ui.trip.option, both fetched from providers and passed to its constructor. It
 * then injects the repository through the AppViewModel injector.
 */
package com.ralvalix.pegasus.ui.trip.option.act;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;
import com.ralvalix.pegasus.ui.trip.TripViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionViewModel_Factory implements Factory<OptionViewModel> {
  private final Provider<TripViewModel> tripViewModelProvider;

  /**
   * The type is fully qualified because this package has its own OptionViewModel. This provider
   * supplies the one from ui.trip.option, which becomes a constructor argument rather than the
   * type being built.
   */
  private final Provider<com.ralvalix.pegasus.ui.trip.option.OptionViewModel> optionViewModelProvider;

  private final Provider<Repository> repositoryProvider;

  public OptionViewModel_Factory(Provider<TripViewModel> tripViewModelProvider,
      Provider<com.ralvalix.pegasus.ui.trip.option.OptionViewModel> optionViewModelProvider,
      Provider<Repository> repositoryProvider) {
    this.tripViewModelProvider = tripViewModelProvider;
    this.optionViewModelProvider = optionViewModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OptionViewModel get() {
    // Constructor arguments are fetched first and the repository is injected afterwards, so the
    // repository is not yet set while the constructor runs.
    OptionViewModel instance = newInstance(tripViewModelProvider.get(), optionViewModelProvider.get());
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static OptionViewModel_Factory create(Provider<TripViewModel> tripViewModelProvider,
      Provider<com.ralvalix.pegasus.ui.trip.option.OptionViewModel> optionViewModelProvider,
      Provider<Repository> repositoryProvider) {
    return new OptionViewModel_Factory(tripViewModelProvider, optionViewModelProvider, repositoryProvider);
  }

  public static OptionViewModel newInstance(TripViewModel tripViewModel,
      com.ralvalix.pegasus.ui.trip.option.OptionViewModel optionViewModel) {
    return new OptionViewModel(tripViewModel, optionViewModel);
  }
}
