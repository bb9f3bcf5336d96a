/*
 * Builds PaymentItemFragment objects on request: get constructs a fresh fragment with the
 * no-argument constructor, then fills its Android injector and bus members from the two stored
 * providers. The providers are asked for values only inside get, never when the factory is
 * constructed, so each built fragment receives whatever they yield at that moment.
 */
package com.ralvalix.pegasus.ui.trip.payment;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentItemFragment_Factory implements Factory<PaymentItemFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PaymentItemFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PaymentItemFragment get() {
    PaymentItemFragment instance = newInstance();
    // Base-type members go in first, the injector before the bus, in the same order
    // PaymentItemFragment_MembersInjector uses.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static PaymentItemFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PaymentItemFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static PaymentItemFragment newInstance() {
    return new PaymentItemFragment();
  }
}
