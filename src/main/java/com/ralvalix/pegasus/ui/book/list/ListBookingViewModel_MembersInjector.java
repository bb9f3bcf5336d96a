/*
 * Sets the Repository on a ListBookingViewModel built elsewhere, delegating to AppViewModel's
 * injector with one value read from the stored provider on each injectMembers call.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListBookingViewModel_MembersInjector implements MembersInjector<ListBookingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ListBookingViewModel_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ListBookingViewModel> create(
      Provider<Repository> repositoryProvider) {
    return new ListBookingViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * The provider is read anew on every call; nothing is remembered between calls.
   */
  @Override
  public void injectMembers(ListBookingViewModel instance) {
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
  }
}
