/*
 * Builds a ListHistoryCityFragment and fills its two injected members from providers kept since
 * construction. get() makes a bare instance through newInstance(), then passes one value from each
 * provider to the DaggerFragment and AppFragment2 member injectors, so every call yields a new
 * fragment and queries both providers afresh.
 */
package com.ralvalix.pegasus.ui.book.history.city;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListHistoryCityFragment_Factory implements Factory<ListHistoryCityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListHistoryCityFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Each call asks both providers again, so whether two fragments share one android injector or
   * one bus depends on how those providers are bound.
   */
  @Override
  public ListHistoryCityFragment get() {
    ListHistoryCityFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ListHistoryCityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListHistoryCityFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ListHistoryCityFragment newInstance() {
    return new ListHistoryCityFragment();
  }
}
