/*
 * Creates a ProfileViewModel with its no-argument constructor and then sets the Repository
 * declared on the AppViewModel base through AppViewModel_MembersInjector. Each get() returns a
 * fresh view model, with the repository read from its provider each time.
 */
package com.ralvalix.pegasus.ui.profile;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ProfileViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    ProfileViewModel instance = newInstance();
    // The repository is set after construction, so it is not yet set while the constructor runs.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ProfileViewModel_Factory(repositoryProvider);
  }

  public static ProfileViewModel newInstance() {
    return new ProfileViewModel();
  }
}
