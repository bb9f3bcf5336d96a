/*
 * Sets the Repository on an already built LocationViewModel by delegating to
 * AppViewModel_MembersInjector, the same call the view model factories in this document make after
 * construction.
 */
package com.ralvalix.pegasus.ui.location;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationViewModel_MembersInjector implements MembersInjector<LocationViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LocationViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LocationViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new LocationViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LocationViewModel instance) {
    // Each call takes a fresh value from the provider, so injecting twice can set a different
    // Repository when the provider is unscoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
