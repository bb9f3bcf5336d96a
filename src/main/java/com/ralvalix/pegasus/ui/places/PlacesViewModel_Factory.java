/*
 * Builds a PlacesViewModel in two steps: construct it with no arguments in newInstance(), then
 * hand it the Repository via the AppViewModel members injector.
 */
package com.ralvalix.pegasus.ui.places;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesViewModel_Factory implements Factory<PlacesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PlacesViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlacesViewModel get() {
    PlacesViewModel instance = newInstance();
    // This is the same step PlacesViewModel_MembersInjector performs, so both paths leave the view
    // model with its repository set.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PlacesViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PlacesViewModel_Factory(repositoryProvider);
  }

  public static PlacesViewModel newInstance() {
    return new PlacesViewModel();
  }
}
