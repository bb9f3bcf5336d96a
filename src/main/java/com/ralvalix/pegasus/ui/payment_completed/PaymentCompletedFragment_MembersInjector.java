/*
 * Fills the injected fields of an existing PaymentCompletedFragment from three providers: the
 * android injector and bus through the shared fragment injectors, then the payment through its own
 * static setter. PaymentCompletedFragment_Factory calls that same setter after constructing a
 * fragment, so both paths assign the payment the same way.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentCompletedFragment_MembersInjector implements MembersInjector<PaymentCompletedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<PaymentCompletedActivity.Payment> paymentProvider;

  public PaymentCompletedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Stores the providers without calling them.
   */
  public static MembersInjector<PaymentCompletedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    return new PaymentCompletedFragment_MembersInjector(androidInjectorProvider, busProvider, paymentProvider);
  }

  /**
   * Each call reads all three providers again and overwrites the earlier values, writing the
   * payment last.
   */
  @Override
  public void injectMembers(PaymentCompletedFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectPayment(instance, paymentProvider.get());
  }

  /**
   * Direct write of the reference into the fragment's payment field, with no null check.
   */
  public static void injectPayment(
      PaymentCompletedFragment instance,
      PaymentCompletedActivity.Payment payment) {
    instance.payment = payment;
  }
}
