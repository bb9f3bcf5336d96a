/*
 * Sets the Repository on an already constructed PlacesViewModel through the AppViewModel injector,
 * taking the repository from the supplied provider.
 */
package com.ralvalix.pegasus.ui.places;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesViewModel_MembersInjector implements MembersInjector<PlacesViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PlacesViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlacesViewModel> create(Provider<Repository> repositoryProvider) {
    return new PlacesViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlacesViewModel instance) {
    // Each call performs a fresh provider lookup; no check is made whether the instance was
    // injected before.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
