/*
 * Creates BookUpdateViewModel instances and sets their repository through
 * AppViewModel_MembersInjector. get() constructs the view model with no arguments and then injects
 * one Repository from the provider, so the repository is absent during construction.
 */
package com.ralvalix.pegasus.ui.book.update;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateViewModel_Factory implements Factory<BookUpdateViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BookUpdateViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookUpdateViewModel get() {
    BookUpdateViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BookUpdateViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new BookUpdateViewModel_Factory(repositoryProvider);
  }

  // A view model made only through newInstance has no repository until it is injected separately.
  public static BookUpdateViewModel newInstance() {
    return new BookUpdateViewModel();
  }
}
