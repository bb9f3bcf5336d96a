/*
 * Completes an existing PersonalInfoViewModel by passing it the Provider's repository through the
 * AppViewModel helper, the same step PersonalInfoViewModel_Factory performs right after
 * constructing a new instance.
 */
package com.ralvalix.pegasus.ui.profile.personal_info;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoViewModel_MembersInjector implements MembersInjector<PersonalInfoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PersonalInfoViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PersonalInfoViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new PersonalInfoViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PersonalInfoViewModel instance) {
    // Each call asks the Provider again, so one injector can serve many instances.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
