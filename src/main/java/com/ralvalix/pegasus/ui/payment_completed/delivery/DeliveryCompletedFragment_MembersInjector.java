/*
 * Sets the injected fields of a DeliveryCompletedFragment that already exists, for instances not
 * built through the factory. injectMembers takes one value from each of the three providers and
 * assigns them in the same order the factory uses: Android injector, bus, then payment. The static
 * injectPayment is the one place that writes the payment field, and the factory calls it too.
 */
package com.ralvalix.pegasus.ui.payment_completed.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DeliveryCompletedFragment_MembersInjector implements MembersInjector<DeliveryCompletedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<PaymentCompletedActivity.Payment> paymentProvider;

  public DeliveryCompletedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.paymentProvider = paymentProvider;
  }

  public static MembersInjector<DeliveryCompletedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    return new DeliveryCompletedFragment_MembersInjector(androidInjectorProvider, busProvider, paymentProvider);
  }

  @Override
  public void injectMembers(DeliveryCompletedFragment instance) {
    // Providers are queried on every injectMembers call, so injecting the same fragment twice
    // replaces its fields with whatever the providers return the second time.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    DeliveryCompletedFragment_MembersInjector.injectPayment(instance, paymentProvider.get());
  }

  /**
   * Writes the field directly, so payment must be reachable from this package; a null argument is
   * stored as given, with no check.
   */
  public static void injectPayment(DeliveryCompletedFragment instance, PaymentCompletedActivity.Payment payment) {
    instance.payment = payment;
  }
}
