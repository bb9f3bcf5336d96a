/*
 * Creates a CardViewModel through its no-argument constructor, then sets its repository via
 * AppViewModel's injector. Each get() returns a fresh instance.
 */
package com.ralvalix.pegasus.ui.payment_method;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CardViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardViewModel get() {
    CardViewModel instance = newInstance();
    // Runs after construction, so the repository is not yet available while the constructor runs.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CardViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CardViewModel_Factory(repositoryProvider);
  }

  public static CardViewModel newInstance() {
    return new CardViewModel();
  }
}
