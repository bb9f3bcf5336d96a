/*
 * Sets only the Repository on an existing PlaceDetailViewModel; the TripViewModel is not injected
 * here because it is a constructor argument supplied by PlaceDetailViewModel_Factory.
 */
package com.ralvalix.pegasus.ui.places.detail;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaceDetailViewModel_MembersInjector implements MembersInjector<PlaceDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PlaceDetailViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlaceDetailViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new PlaceDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PlaceDetailViewModel instance) {
    // One provider lookup per call, handed directly to the shared AppViewModel injector.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
