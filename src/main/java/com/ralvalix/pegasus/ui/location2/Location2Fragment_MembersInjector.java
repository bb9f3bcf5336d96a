/*
 * Injects fields into a Location2Fragment that already exists, in the order the factory uses:
 * android injector, bus, then searchCase. Its static injectSearchCase is shared with
 * Location2Fragment_Factory, so both paths write that field through one method.
 */
package com.ralvalix.pegasus.ui.location2;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class Location2Fragment_MembersInjector implements MembersInjector<Location2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<SearchCase> searchCaseProvider;

  public Location2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<SearchCase> searchCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.searchCaseProvider = searchCaseProvider;
  }

  public static MembersInjector<Location2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<SearchCase> searchCaseProvider) {
    return new Location2Fragment_MembersInjector(androidInjectorProvider, busProvider, searchCaseProvider);
  }

  @Override
  public void injectMembers(Location2Fragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Each injectMembers call asks the provider again, so injecting the same fragment twice may
    // replace its SearchCase with whatever the provider returns at that time.
    injectSearchCase(instance, searchCaseProvider.get());
  }

  public static void injectSearchCase(Location2Fragment instance, SearchCase searchCase) {
    instance.searchCase = searchCase;
  }
}
