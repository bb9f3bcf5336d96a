/*
 * Injects the repository into an existing LauncherViewModel, using the AppViewModel injector's
 * setter. The single provider is stored at construction and asked for a value once per
 * injectMembers call.
 */
package com.ralvalix.pegasus.ui.launch;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherViewModel_MembersInjector implements MembersInjector<LauncherViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LauncherViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LauncherViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new LauncherViewModel_MembersInjector(repositoryProvider);
  }

  // Calling this again on the same view model replaces its repository with the provider's next
  // result.
  @Override
  public void injectMembers(LauncherViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
