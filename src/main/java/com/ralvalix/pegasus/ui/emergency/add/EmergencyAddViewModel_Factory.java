/*
 * Creates EmergencyAddViewModel objects for Dagger in two steps: construction with no arguments,
 * then repository injection through AppViewModel_MembersInjector, so each get call returns a new
 * instance with its repository set.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyAddViewModel_Factory implements Factory<EmergencyAddViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EmergencyAddViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmergencyAddViewModel get() {
    EmergencyAddViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static EmergencyAddViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new EmergencyAddViewModel_Factory(repositoryProvider);
  }

  /**
   * newInstance only constructs the object, so code that calls it directly must supply the
   * repository itself.
   */
  public static EmergencyAddViewModel newInstance() {
    return new EmergencyAddViewModel();
  }
}
