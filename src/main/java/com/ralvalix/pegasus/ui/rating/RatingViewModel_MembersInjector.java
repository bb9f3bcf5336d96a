/*
 * Sets the repository of an existing RatingViewModel through the AppViewModel helper, the same
 * step RatingViewModel_Factory.get performs after construction, so either path leaves the object
 * injected alike.
 */
package com.ralvalix.pegasus.ui.rating;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingViewModel_MembersInjector implements MembersInjector<RatingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public RatingViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RatingViewModel> create(Provider<Repository> repositoryProvider) {
    return new RatingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RatingViewModel instance) {
    // The Provider is queried at call time, not when the injector is created.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
