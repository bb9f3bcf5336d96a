/*
 * Produces a ready CallViewModel. get calls the no-argument constructor and then assigns the
 * repository from the held provider, so the object it returns already has its repository set. The
 * provider is queried on every get call.
 */
package com.ralvalix.pegasus.ui.voip;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallViewModel_Factory implements Factory<CallViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CallViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CallViewModel get() {
    // The repository is assigned only after construction, so CallViewModel's constructor would
    // still see the field unset.
    CallViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CallViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CallViewModel_Factory(repositoryProvider);
  }

  public static CallViewModel newInstance() {
    return new CallViewModel();
  }
}
