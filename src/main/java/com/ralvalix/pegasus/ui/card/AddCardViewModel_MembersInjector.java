/*
 * Sets the repository on an existing AddCardViewModel by delegating to
 * AppViewModel_MembersInjector. That is the same call the factory makes, so both paths set the
 * repository the same way.
 */
package com.ralvalix.pegasus.ui.card;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardViewModel_MembersInjector implements MembersInjector<AddCardViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AddCardViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddCardViewModel> create(Provider<Repository> repositoryProvider) {
    return new AddCardViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AddCardViewModel instance) {
    // Reads the provider on each call, so injecting twice may assign a different Repository if the
    // provider returns new instances.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
