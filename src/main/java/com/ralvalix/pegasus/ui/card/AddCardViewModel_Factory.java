/*
 * Builds an AddCardViewModel in two steps: newInstance() calls the no-argument constructor, then
 * get() sets its repository through AppViewModel_MembersInjector. Each get() returns a fresh view
 * model and pulls the Repository from its provider at that moment.
 */
package com.ralvalix.pegasus.ui.card;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AddCardViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddCardViewModel get() {
    AddCardViewModel instance = newInstance();
    // Injection happens after construction, so the constructor must not rely on the repository
    // being set.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static AddCardViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AddCardViewModel_Factory(repositoryProvider);
  }

  public static AddCardViewModel newInstance() {
    return new AddCardViewModel();
  }
}
