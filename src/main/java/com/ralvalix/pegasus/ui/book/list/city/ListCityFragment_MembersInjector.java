/*
 * Fills the Android injector and bus fields on a ListCityFragment that already exists, for cases
 * where something other than Dagger created the fragment. The two providers are stored at
 * construction and read again on every injectMembers call, so each call gets whatever value the
 * provider returns at that moment.
 */
package com.ralvalix.pegasus.ui.book.list.city;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListCityFragment_MembersInjector implements MembersInjector<ListCityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListCityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ListCityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListCityFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(ListCityFragment instance) {
    // These are the same two steps, in the same order, as the factory's get(), so a fragment ends
    // up alike whichever path injected it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
