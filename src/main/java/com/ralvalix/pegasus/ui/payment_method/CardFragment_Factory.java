/*
 * Builds CardFragment instances. get() constructs one through newInstance() and sets the android
 * injector, then the bus. No CardFragment-specific setter is called, so these two inherited
 * members are all this factory fills.
 */
package com.ralvalix.pegasus.ui.payment_method;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardFragment_Factory implements Factory<CardFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public CardFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Each call returns a new fragment and reads both providers again.
   */
  @Override
  public CardFragment get() {
    CardFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them.
   */
  public static CardFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new CardFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Construction only; the injector and bus remain unset.
   */
  public static CardFragment newInstance() {
    return new CardFragment();
  }
}
