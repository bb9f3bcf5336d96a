/*
 * Sets the repository member on an existing UpdateViewModel through the base-type injector
 * AppViewModel_MembersInjector, with a value fetched from the provider on each injectMembers call.
 * This is the same single step UpdateViewModel_Factory.get performs after construction.
 */
package com.ralvalix.pegasus.ui.update;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateViewModel_MembersInjector implements MembersInjector<UpdateViewModel> {
  private final Provider<Repository> repositoryProvider;

  public UpdateViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UpdateViewModel> create(Provider<Repository> repositoryProvider) {
    return new UpdateViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UpdateViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
