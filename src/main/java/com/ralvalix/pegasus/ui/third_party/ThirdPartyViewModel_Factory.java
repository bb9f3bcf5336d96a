/*
 * Creates a ThirdPartyViewModel with its no-argument constructor, then sets its repository through
 * the AppViewModel injector. repositoryProvider is read on every get, so each view model receives
 * whatever instance that provider yields.
 */
package com.ralvalix.pegasus.ui.third_party;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyViewModel_Factory implements Factory<ThirdPartyViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ThirdPartyViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThirdPartyViewModel get() {
    ThirdPartyViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ThirdPartyViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ThirdPartyViewModel_Factory(repositoryProvider);
  }

  /**
   * No injection happens here, so a view model made this way has no repository until one is
   * injected.
   */
  public static ThirdPartyViewModel newInstance() {
    return new ThirdPartyViewModel();
  }
}
