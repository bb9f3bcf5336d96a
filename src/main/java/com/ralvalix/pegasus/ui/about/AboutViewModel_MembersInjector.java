/*
 * Sets the repository on an AboutViewModel that already exists by handing one Repository from the
 * stored provider to AppViewModel_MembersInjector; create() only wraps the constructor.
 */
package com.ralvalix.pegasus.ui.about;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutViewModel_MembersInjector implements MembersInjector<AboutViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AboutViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AboutViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new AboutViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AboutViewModel instance) {
    // The provider is asked again on every call rather than once at construction.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
