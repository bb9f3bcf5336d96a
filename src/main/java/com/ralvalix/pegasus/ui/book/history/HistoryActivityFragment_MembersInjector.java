/*
 * Injects the members of a HistoryActivityFragment that was constructed elsewhere. injectMembers
 * writes the Android injector through the DaggerFragment setter and the bus through the
 * AppFragment2 setter, taking each value from its provider immediately. It then stores a Lazy
 * wrapped around the ListHistoryIntercityFragment provider, so that fragment is not created during
 * injection. The static setter at the bottom of this class is the one the matching factory also
 * calls.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment;
import com.mivitra.lib.library.BusProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HistoryActivityFragment_MembersInjector implements MembersInjector<HistoryActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ListHistoryIntercityFragment> historyIntercityFragLazyProvider;

  public HistoryActivityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListHistoryIntercityFragment> historyIntercityFragLazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.historyIntercityFragLazyProvider = historyIntercityFragLazyProvider;
  }

  public static MembersInjector<HistoryActivityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListHistoryIntercityFragment> historyIntercityFragLazyProvider) {
    return new HistoryActivityFragment_MembersInjector(androidInjectorProvider, busProvider, historyIntercityFragLazyProvider);
  }

  @Override
  public void injectMembers(HistoryActivityFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get() and caches its result. For
    // example, two reads of historyIntercityFragLazy.get() create one
    // ListHistoryIntercityFragment, not two. Injecting the same host again installs a new wrapper,
    // and that wrapper has nothing cached yet.
    injectHistoryIntercityFragLazy(instance, DoubleCheck.lazy(historyIntercityFragLazyProvider));
  }

  /**
   * Assigns the package-visible field directly, replacing any Lazy that was set before.
   */
  public static void injectHistoryIntercityFragLazy(HistoryActivityFragment instance,
      Lazy<ListHistoryIntercityFragment> historyIntercityFragLazy) {
    instance.historyIntercityFragLazy = historyIntercityFragLazy;
  }
}
