/*
 * Each get constructs a RatingViewModel through newInstance and sets its repository from the
 * stored Provider through the AppViewModel helper, returning a new, injected object per call;
 * create and the constructor only keep the Provider.
 */
package com.ralvalix.pegasus.ui.rating;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingViewModel_Factory implements Factory<RatingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public RatingViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RatingViewModel get() {
    RatingViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static RatingViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new RatingViewModel_Factory(repositoryProvider);
  }

  public static RatingViewModel newInstance() {
    // Uses the no-argument constructor, so the repository stays unset until the injection in get
    // follows.
    return new RatingViewModel();
  }
}
