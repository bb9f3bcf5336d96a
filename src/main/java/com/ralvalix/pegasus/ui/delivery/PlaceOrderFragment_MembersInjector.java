/*
 * Injects a PlaceOrderFragment built elsewhere, setting the Android injector on its DaggerFragment
 * side and the bus on its AppFragment2 side. These are the same two fields that
 * PlaceOrderFragment_Factory sets.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PlaceOrderFragment_MembersInjector implements MembersInjector<PlaceOrderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PlaceOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Wraps the providers without reading them, so no dependency is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<PlaceOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PlaceOrderFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  /**
   * Both providers are queried on every call; the injector goes in first and the bus second, in
   * the same order as the factory.
   */
  @Override
  public void injectMembers(PlaceOrderFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
