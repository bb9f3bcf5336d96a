/*
 * Fills the Repository member of a PaymentPendingViewModel that already exists, reusing the
 * AppViewModel injector rather than setting the field itself.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentPendingViewModel_MembersInjector implements MembersInjector<PaymentPendingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PaymentPendingViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PaymentPendingViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new PaymentPendingViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PaymentPendingViewModel instance) {
    // A repository is requested from the provider on each call; whether it is the same object each
    // time depends on how that provider is scoped.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
