/*
 * Builds SignInViewModel instances for Dagger: get() constructs one with no arguments, then
 * injects the Repository through the shared AppViewModel injector. The provider is asked on every
 * call, so each new instance gets its own lookup.
 */
package com.ralvalix.pegasus.ui.sign;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SignInViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    SignInViewModel instance = newInstance();
    // The repository is assigned after construction, so the constructor cannot rely on it.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static SignInViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SignInViewModel_Factory(repositoryProvider);
  }

  public static SignInViewModel newInstance() {
    return new SignInViewModel();
  }
}
