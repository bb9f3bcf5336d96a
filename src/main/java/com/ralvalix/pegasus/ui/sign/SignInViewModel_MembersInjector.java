/*
 * Sets the Repository member on a SignInViewModel that already exists. injectMembers fetches the
 * repository from the provider on each call and passes it to the shared AppViewModel injector, as
 * SignInViewModel_Factory also does.
 */
package com.ralvalix.pegasus.ui.sign;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SignInViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SignInViewModel> create(Provider<Repository> repositoryProvider) {
    return new SignInViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
