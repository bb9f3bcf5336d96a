/*
 * Sets the repository field of a CardViewModel that already exists. Each injectMembers call takes
 * one value from the provider and delegates the assignment to AppViewModel's injector.
 */
package com.ralvalix.pegasus.ui.payment_method;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardViewModel_MembersInjector implements MembersInjector<CardViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CardViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CardViewModel> create(Provider<Repository> repositoryProvider) {
    return new CardViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CardViewModel instance) {
    // Injecting the same instance twice replaces its repository with the provider's latest value.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
