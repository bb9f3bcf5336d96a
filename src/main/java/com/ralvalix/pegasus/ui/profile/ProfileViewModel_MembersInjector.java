/*
 * Fills the repository of a ProfileViewModel that already exists, asking the held Provider for a
 * value on every injectMembers call and handing it to the shared AppViewModel helper; create and
 * the constructor only store that Provider.
 */
package com.ralvalix.pegasus.ui.profile;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ProfileViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ProfileViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // The repository is fetched when injection runs, not when this injector is built, so what each
    // call receives depends on the Provider.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
