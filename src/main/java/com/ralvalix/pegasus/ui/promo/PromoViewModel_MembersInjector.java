/*
 * Injects the repository into a PromoViewModel built elsewhere, reading it from the stored
 * Provider on each injectMembers call and passing it to the AppViewModel helper that performs the
 * assignment.
 */
package com.ralvalix.pegasus.ui.promo;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoViewModel_MembersInjector implements MembersInjector<PromoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PromoViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PromoViewModel> create(
      Provider<Repository> repositoryProvider) {
    // create and the constructor do the same thing; create is the static entry point.
    return new PromoViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PromoViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
