/*
 * Creates ListHistoryDeliveryFragment instances and fills their two injected members. get() builds
 * a bare fragment with newInstance(), then hands one value from the android injector provider to
 * DaggerFragment's injector and one from the bus provider to AppFragment2's injector; nothing is
 * cached here, so each call returns a new fragment.
 */
package com.ralvalix.pegasus.ui.book.history.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListHistoryDeliveryFragment_Factory implements Factory<ListHistoryDeliveryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListHistoryDeliveryFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ListHistoryDeliveryFragment get() {
    ListHistoryDeliveryFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ListHistoryDeliveryFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListHistoryDeliveryFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Only constructs; neither the android injector nor the bus is set until get() or a members
   * injector supplies them.
   */
  public static ListHistoryDeliveryFragment newInstance() {
    return new ListHistoryDeliveryFragment();
  }
}
