/*
 * Builds EmergencyViewModel objects for the Dagger graph: get creates one with its no-argument
 * constructor and then sets its repository through the shared AppViewModel_MembersInjector, so
 * each call returns a new view model with its repository already supplied.
 */
package com.ralvalix.pegasus.ui.emergency;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyViewModel_Factory implements Factory<EmergencyViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EmergencyViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmergencyViewModel get() {
    EmergencyViewModel instance = newInstance();
    // The repository is fetched from the provider on every call and handed over only after
    // construction, so it is not available inside the constructor.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static EmergencyViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new EmergencyViewModel_Factory(repositoryProvider);
  }

  public static EmergencyViewModel newInstance() {
    return new EmergencyViewModel();
  }
}
