/*
 * Produces ListHistoryIntercityFragment objects for the injection graph. The constructor only
 * stores the android injector and bus providers; get() then constructs a fragment through
 * newInstance(), sets its android injector via DaggerFragment's injector and its bus via
 * AppFragment2's injector, and returns it, so each call gives a distinct, fully injected fragment.
 */
package com.ralvalix.pegasus.ui.book.history.intercity;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListHistoryIntercityFragment_Factory implements Factory<ListHistoryIntercityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListHistoryIntercityFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ListHistoryIntercityFragment get() {
    ListHistoryIntercityFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * Static entry point wrapping the same two providers; it does nothing beyond the constructor, so
   * neither provider is queried until get().
   */
  public static ListHistoryIntercityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListHistoryIntercityFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ListHistoryIntercityFragment newInstance() {
    return new ListHistoryIntercityFragment();
  }
}
