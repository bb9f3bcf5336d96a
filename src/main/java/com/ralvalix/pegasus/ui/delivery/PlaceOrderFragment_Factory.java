/*
 * Creates PlaceOrderFragment objects and injects them in one step. newInstance runs the
 * no-argument constructor, then get assigns the Android injector and the bus through the
 * DaggerFragment and AppFragment2 injector helpers.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderFragment_Factory implements Factory<PlaceOrderFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PlaceOrderFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Construction comes before injection, so neither field is available during the constructor; the
   * fragment returned is new on every call.
   */
  @Override
  public PlaceOrderFragment get() {
    PlaceOrderFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * Holds on to the two providers and reads them only when get runs.
   */
  public static PlaceOrderFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PlaceOrderFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static PlaceOrderFragment newInstance() {
    return new PlaceOrderFragment();
  }
}
