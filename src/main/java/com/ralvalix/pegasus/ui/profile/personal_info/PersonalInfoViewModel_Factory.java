/*
 * Supplies PersonalInfoViewModel objects: each get constructs one through newInstance and passes
 * it the Provider's repository through the AppViewModel helper before returning it, while create
 * and the constructor only keep the Provider for later.
 */
package com.ralvalix.pegasus.ui.profile.personal_info;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalInfoViewModel_Factory implements Factory<PersonalInfoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PersonalInfoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // Construction and injection are separate steps, so newInstance alone gives an object whose
    // repository is not yet set.
    PersonalInfoViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PersonalInfoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PersonalInfoViewModel_Factory(repositoryProvider);
  }

  public static PersonalInfoViewModel newInstance() {
    return new PersonalInfoViewModel();
  }
}
