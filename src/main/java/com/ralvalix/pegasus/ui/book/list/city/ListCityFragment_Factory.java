/*
 * Builds a ListCityFragment and fills its two injected fields, the Android injector and the bus,
 * so Dagger can hand out ready instances through the Factory contract. create wraps the two
 * providers once. Each get() then builds a fresh fragment with the no-argument constructor and
 * pulls one value from each provider.
 */
package com.ralvalix.pegasus.ui.book.list.city;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListCityFragment_Factory implements Factory<ListCityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListCityFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ListCityFragment get() {
    // The fragment is constructed first and injected afterwards, so it holds no injected values
    // until both calls below have run.
    ListCityFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ListCityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListCityFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ListCityFragment newInstance() {
    return new ListCityFragment();
  }
}
