/*
 * Sets the repository on an existing IntercityViewModel by fetching it from the stored provider
 * and writing it through AppViewModel's static helper. The TripViewModel is not handled here,
 * because it is a constructor argument.
 */
package com.ralvalix.pegasus.ui.intercity;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntercityViewModel_MembersInjector implements MembersInjector<IntercityViewModel> {
  private final Provider<Repository> repositoryProvider;

  public IntercityViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<IntercityViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new IntercityViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(IntercityViewModel instance) {
    // Each call fetches the repository again, so re-injection replaces it with the provider's
    // current value.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
