/*
 * Injects the Repository into an existing BookUpdateViewModel, using the same
 * AppViewModel_MembersInjector helper as the view model's factory so that both paths set it
 * identically. The provider is read once per injectMembers call.
 */
package com.ralvalix.pegasus.ui.book.update;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateViewModel_MembersInjector implements MembersInjector<BookUpdateViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BookUpdateViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BookUpdateViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new BookUpdateViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BookUpdateViewModel instance) {
    // No null check is made here; whatever the provider returns is passed on as is.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
