/*
 * Builds a PaymentPendingViewModel for the dependency graph: get() creates it with its no-argument
 * constructor, then sets its repository through the shared AppViewModel members injector.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPendingViewModel_Factory implements Factory<PaymentPendingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PaymentPendingViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentPendingViewModel get() {
    PaymentPendingViewModel instance = newInstance();
    // Field injection must follow construction; until this runs the view model has no repository,
    // so newInstance() alone yields an object that is not fully wired.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PaymentPendingViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PaymentPendingViewModel_Factory(repositoryProvider);
  }

  public static PaymentPendingViewModel newInstance() {
    return new PaymentPendingViewModel();
  }
}
