/*
 * Builds DeepLinkViewModel objects for the Dagger graph; get constructs one with no arguments and
 * then sets its repository through AppViewModel_MembersInjector, drawing that repository from
 * repositoryProvider on every call.
 */
package com.ralvalix.pegasus.ui.home;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkViewModel_Factory implements Factory<DeepLinkViewModel> {
  private final Provider<Repository> repositoryProvider;

  public DeepLinkViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeepLinkViewModel get() {
    DeepLinkViewModel instance = newInstance();
    // Injection runs after construction, so the constructor cannot rely on the repository being
    // present.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static DeepLinkViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new DeepLinkViewModel_Factory(repositoryProvider);
  }

  public static DeepLinkViewModel newInstance() {
    return new DeepLinkViewModel();
  }
}
