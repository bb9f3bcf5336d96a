/*
 * Builds PaymentCompletedFragment instances. get() constructs one with newInstance(), then sets
 * the android injector, the bus and a PaymentCompletedActivity.Payment from the three providers
 * stored at construction. The payment is set last, after the inherited members, through the same
 * setter PaymentCompletedFragment_MembersInjector uses.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCompletedFragment_Factory implements Factory<PaymentCompletedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * The Payment type is nested in PaymentCompletedActivity, and this provider is read once per
   * get() call.
   */
  private final Provider<PaymentCompletedActivity.Payment> paymentProvider;

  public PaymentCompletedFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Every call returns a new fragment and re-reads all three providers.
   */
  @Override
  public PaymentCompletedFragment get() {
    PaymentCompletedFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    PaymentCompletedFragment_MembersInjector.injectPayment(instance, paymentProvider.get());
    return instance;
  }

  public static PaymentCompletedFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    return new PaymentCompletedFragment_Factory(androidInjectorProvider, busProvider, paymentProvider);
  }

  /**
   * Construction only; the fields stay unset until get() or a members injector fills them.
   */
  public static PaymentCompletedFragment newInstance() {
    return new PaymentCompletedFragment();
  }
}
