/*
 * Sets the repository on an EmergencyAddViewModel created elsewhere by delegating to
 * AppViewModel_MembersInjector; the factory in this package performs the same step right after
 * construction.
 */
package com.ralvalix.pegasus.ui.emergency.add;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyAddViewModel_MembersInjector implements MembersInjector<EmergencyAddViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EmergencyAddViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The declared return type is the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<EmergencyAddViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new EmergencyAddViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EmergencyAddViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
