/*
 * Builds ProfileEditViewModel instances for Dagger: get calls the no-argument constructor through
 * newInstance, then sets the repository through the AppViewModel helper, so each get returns a new
 * object with its repository filled.
 */
package com.ralvalix.pegasus.ui.profile.edit;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ProfileEditViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    ProfileEditViewModel instance = newInstance();
    // Injection runs after construction, so the constructor itself cannot see the repository.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ProfileEditViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ProfileEditViewModel_Factory(repositoryProvider);
  }

  public static ProfileEditViewModel newInstance() {
    return new ProfileEditViewModel();
  }
}
