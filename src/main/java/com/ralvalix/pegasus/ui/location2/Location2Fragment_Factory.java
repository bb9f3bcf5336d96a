/*
 * Creates Location2Fragment instances with their fields already filled: get() builds the fragment
 * with its no-argument constructor, then sets the android injector, the bus and the SearchCase
 * from the three providers passed to the constructor or to create().
 */
package com.ralvalix.pegasus.ui.location2;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class Location2Fragment_Factory implements Factory<Location2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<SearchCase> searchCaseProvider;

  public Location2Fragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<SearchCase> searchCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.searchCaseProvider = searchCaseProvider;
  }

  @Override
  public Location2Fragment get() {
    Location2Fragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Reuses the setter from Location2Fragment_MembersInjector, so both paths write searchCase the
    // same way; the SearchCase may be null when the activity's intent carries none.
    Location2Fragment_MembersInjector.injectSearchCase(instance, searchCaseProvider.get());
    return instance;
  }

  public static Location2Fragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<SearchCase> searchCaseProvider) {
    return new Location2Fragment_Factory(androidInjectorProvider, busProvider, searchCaseProvider);
  }

  /**
   * Plain construction with no injection; a fragment made only here keeps a null searchCase.
   */
  public static Location2Fragment newInstance() {
    return new Location2Fragment();
  }
}
