/*
 * Sets the Repository of an existing MyBookDetailViewModel through AppViewModel_MembersInjector.
 * This is the same injection step MyBookDetailViewModel_Factory.get() performs, but without
 * constructing the instance.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookDetailViewModel_MembersInjector implements MembersInjector<MyBookDetailViewModel> {
  private final Provider<Repository> repositoryProvider;

  public MyBookDetailViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MyBookDetailViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new MyBookDetailViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(MyBookDetailViewModel instance) {
    // repositoryProvider is queried once per injectMembers call.
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
