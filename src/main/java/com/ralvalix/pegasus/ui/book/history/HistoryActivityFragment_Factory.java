/*
 * Creates and injects a HistoryActivityFragment in one step. get() builds the fragment with its
 * no-argument constructor and sets the Android injector and the bus from their providers. It then
 * hands the fragment a Lazy over ListHistoryIntercityFragment made by DoubleCheck.lazy, so the
 * nested list fragment is only built when the host fragment first asks for it. That last write
 * goes through the static setter on HistoryActivityFragment_MembersInjector, which keeps the
 * factory and the injector consistent.
 */
package com.ralvalix.pegasus.ui.book.history;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.book.history.intercity.ListHistoryIntercityFragment;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryActivityFragment_Factory implements Factory<HistoryActivityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ListHistoryIntercityFragment> historyIntercityFragLazyProvider;

  public HistoryActivityFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListHistoryIntercityFragment> historyIntercityFragLazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.historyIntercityFragLazyProvider = historyIntercityFragLazyProvider;
  }

  @Override
  public HistoryActivityFragment get() {
    // Each get() yields a new HistoryActivityFragment with its own newly wrapped Lazy.
    HistoryActivityFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Unlike the two lines above, this step does not call historyIntercityFragLazyProvider.get()
    // now. The provider runs on the first Lazy.get(), and later calls return that same
    // ListHistoryIntercityFragment.
    HistoryActivityFragment_MembersInjector.injectHistoryIntercityFragLazy(instance, DoubleCheck.lazy(historyIntercityFragLazyProvider));
    return instance;
  }

  public static HistoryActivityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListHistoryIntercityFragment> historyIntercityFragLazyProvider) {
    return new HistoryActivityFragment_Factory(androidInjectorProvider, busProvider, historyIntercityFragLazyProvider);
  }

  /**
   * Returns the fragment with no members set. The bus, Android injector and lazy list fragment all
   * stay unset until injection.
   */
  public static HistoryActivityFragment newInstance() {
    return new HistoryActivityFragment();
  }
}
