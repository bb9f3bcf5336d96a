/*
 * Creates PromoViewModel objects for Dagger by constructing one with newInstance and then giving
 * it a repository from the stored Provider through the AppViewModel helper; get repeats both steps
 * on every call and returns a new object each time.
 */
package com.ralvalix.pegasus.ui.promo;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PromoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromoViewModel get() {
    PromoViewModel instance = newInstance();
    // The object is returned only after this step, so callers of get receive it with its
    // repository injected.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PromoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PromoViewModel_Factory(repositoryProvider);
  }

  public static PromoViewModel newInstance() {
    return new PromoViewModel();
  }
}
