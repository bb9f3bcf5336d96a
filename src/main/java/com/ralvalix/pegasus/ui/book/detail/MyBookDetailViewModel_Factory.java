/*
 * Creates MyBookDetailViewModel instances for Dagger. get() builds one with the no-argument
 * constructor and then sets the Repository through AppViewModel_MembersInjector, which is where
 * that member is injected. Every call yields a new view model and calls repositoryProvider.get()
 * again.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookDetailViewModel_Factory implements Factory<MyBookDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MyBookDetailViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyBookDetailViewModel get() {
    MyBookDetailViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static MyBookDetailViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new MyBookDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Constructs the view model without its repository, so a direct caller gets an instance with
   * that member unset.
   */
  public static MyBookDetailViewModel newInstance() {
    return new MyBookDetailViewModel();
  }
}
