/*
 * Supplies a repository to an EmergencyViewModel that already exists, whereas the factory also
 * creates one; injectMembers delegates to the same AppViewModel_MembersInjector helper that the
 * factory calls.
 */
package com.ralvalix.pegasus.ui.emergency;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyViewModel_MembersInjector implements MembersInjector<EmergencyViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EmergencyViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EmergencyViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new EmergencyViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EmergencyViewModel instance) {
    // repositoryProvider.get() runs once per injection, so which repository instance each view
    // model receives depends on how the provider is scoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
