/*
 * Fills the same two members as the matching factory, but on a fragment that was constructed
 * elsewhere. injectMembers reads one value from each provider per call and passes them to the
 * DaggerFragment and AppFragment2 injectors; calling it twice on one fragment injects both members
 * again with fresh provider results.
 */
package com.ralvalix.pegasus.ui.book.history.city;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ListHistoryCityFragment_MembersInjector implements MembersInjector<ListHistoryCityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListHistoryCityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * create and the public constructor are interchangeable; both only keep the two providers for
   * later injectMembers calls.
   */
  public static MembersInjector<ListHistoryCityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListHistoryCityFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(ListHistoryCityFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
