/*
 * Creates ListIntercityFragment objects with their Android injector and bus set, so Dagger can
 * satisfy a Provider or direct request for the fragment. Construction and injection are separate:
 * newInstance gives an uninjected fragment and get() completes it with one value from each stored
 * provider.
 */
package com.ralvalix.pegasus.ui.book.list.intercity;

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
public final class ListIntercityFragment_Factory implements Factory<ListIntercityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListIntercityFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ListIntercityFragment get() {
    ListIntercityFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // If a provider throws, get() fails before returning, so no half-injected fragment leaves
    // through this path. newInstance alone offers no such guarantee.
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ListIntercityFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListIntercityFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ListIntercityFragment newInstance() {
    return new ListIntercityFragment();
  }
}
