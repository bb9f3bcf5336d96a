/*
 * Sets the Repository on an already built Location2ViewModel by delegating to
 * AppViewModel_MembersInjector, the same call Location2ViewModel_Factory makes after construction.
 */
package com.ralvalix.pegasus.ui.location2;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Location2ViewModel_MembersInjector implements MembersInjector<Location2ViewModel> {
  private final Provider<Repository> repositoryProvider;

  public Location2ViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<Location2ViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new Location2ViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(Location2ViewModel instance) {
    // Each call takes a fresh value from the provider, so injecting twice can set a different
    // Repository when the provider is unscoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
