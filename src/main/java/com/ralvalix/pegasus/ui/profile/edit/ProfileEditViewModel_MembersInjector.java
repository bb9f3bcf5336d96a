/*
 * Sets the repository on a ProfileEditViewModel that already exists, using the same AppViewModel
 * helper as the matching factory, so both paths leave the object in the same state.
 */
package com.ralvalix.pegasus.ui.profile.edit;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditViewModel_MembersInjector implements MembersInjector<ProfileEditViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ProfileEditViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProfileEditViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ProfileEditViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProfileEditViewModel instance) {
    // The repository is fetched from the Provider at call time rather than when this injector is
    // created.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
