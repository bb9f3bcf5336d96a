/*
 * Sets the android injector and bus on a ListHistoryIntercityFragment that already exists. The
 * providers passed to create or the constructor are kept as given, and each injectMembers call
 * pulls one fresh value from each before delegating to the DaggerFragment and AppFragment2
 * injectors, the same two steps the factory runs after construction.
 */
package com.ralvalix.pegasus.ui.book.history.intercity;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ListHistoryIntercityFragment_MembersInjector implements MembersInjector<ListHistoryIntercityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListHistoryIntercityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ListHistoryIntercityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListHistoryIntercityFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  /**
   * Keep these two calls in step with the factory's get(), since both paths must leave the
   * fragment injected the same way.
   */
  @Override
  public void injectMembers(ListHistoryIntercityFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
