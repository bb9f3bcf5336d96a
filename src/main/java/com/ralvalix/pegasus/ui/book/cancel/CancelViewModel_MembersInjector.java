/*
 * Sets the repository on a CancelViewModel that already exists by delegating to
 * AppViewModel_MembersInjector with one Repository pulled from the stored provider per
 * injectMembers call.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelViewModel_MembersInjector implements MembersInjector<CancelViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CancelViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CancelViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new CancelViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CancelViewModel instance) {
    // CancelViewModel_Factory uses the same setter, so both paths assign the repository the same
    // way.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
