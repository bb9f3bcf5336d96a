/*
 * Builds a LauncherViewModel for Dagger. get() creates it with the no-argument constructor and
 * then sets its repository through the AppViewModel injector. The repository provider is queried
 * on every get(), and each call returns a new view model.
 */
package com.ralvalix.pegasus.ui.launch;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherViewModel_Factory implements Factory<LauncherViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LauncherViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LauncherViewModel get() {
    // The repository is assigned only after construction, so the view model's constructor cannot
    // use it.
    LauncherViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LauncherViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new LauncherViewModel_Factory(repositoryProvider);
  }

  // Returns a view model whose repository is not yet set.
  public static LauncherViewModel newInstance() {
    return new LauncherViewModel();
  }
}
