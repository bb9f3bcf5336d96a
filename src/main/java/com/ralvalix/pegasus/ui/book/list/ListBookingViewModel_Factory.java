/*
 * Creates ListBookingViewModel instances and gives each the Repository from the stored provider.
 * get() constructs through newInstance() and then sets the repository via AppViewModel's injector,
 * so the view model has no repository between those two steps.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.AppViewModel_MembersInjector;
import com.ralvalix.pegasus.data.source.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListBookingViewModel_Factory implements Factory<ListBookingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ListBookingViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListBookingViewModel get() {
    ListBookingViewModel instance = newInstance();
    AppViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Only wraps the provider; the repository is not fetched until get().
   */
  public static ListBookingViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ListBookingViewModel_Factory(repositoryProvider);
  }

  public static ListBookingViewModel newInstance() {
    return new ListBookingViewModel();
  }
}
