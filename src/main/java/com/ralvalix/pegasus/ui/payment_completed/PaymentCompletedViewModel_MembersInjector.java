/*
 * Supplies a Repository to an existing PaymentCompletedViewModel, delegating to
 * AppViewModel_MembersInjector.injectRepository. This is the same step the factory performs. The
 * provider is asked again on every injectMembers call.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCompletedViewModel_MembersInjector implements MembersInjector<PaymentCompletedViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PaymentCompletedViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PaymentCompletedViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new PaymentCompletedViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PaymentCompletedViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
