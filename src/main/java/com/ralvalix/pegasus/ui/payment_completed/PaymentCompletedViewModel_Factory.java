/*
 * Builds PaymentCompletedViewModel instances. get calls the no-argument constructor, then supplies
 * a Repository from the provider through AppViewModel_MembersInjector. newInstance returns a view
 * model with no repository set yet.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCompletedViewModel_Factory implements Factory<PaymentCompletedViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PaymentCompletedViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentCompletedViewModel get() {
    // The repository arrives only after the constructor has run, so the constructor cannot rely on
    // it.
    PaymentCompletedViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PaymentCompletedViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PaymentCompletedViewModel_Factory(repositoryProvider);
  }

  public static PaymentCompletedViewModel newInstance() {
    return new PaymentCompletedViewModel();
  }
}
