/*
 * Builds a DeliveryCompletedFragment for Dagger and fills its injected fields before handing it
 * out. get() calls the no-argument constructor, then assigns three dependencies in a fixed order:
 * the Android injector through DaggerFragment's injector, the bus through AppFragment2's injector,
 * and the payment through the fragment's own members injector. Each provider is asked for a value
 * on every get() call, so whether fragments share these values depends on how the providers are
 * scoped.
 */
package com.ralvalix.pegasus.ui.payment_completed.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryCompletedFragment_Factory implements Factory<DeliveryCompletedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<PaymentCompletedActivity.Payment> paymentProvider;

  public DeliveryCompletedFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public DeliveryCompletedFragment get() {
    // The fields are set only after construction, so the fragment's constructor and field
    // initializers see them unset.
    DeliveryCompletedFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    DeliveryCompletedFragment_MembersInjector.injectPayment(instance, paymentProvider.get());
    return instance;
  }

  public static DeliveryCompletedFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    // create() only stores the providers; no dependency is fetched until get() runs.
    return new DeliveryCompletedFragment_Factory(androidInjectorProvider, busProvider, paymentProvider);
  }

  public static DeliveryCompletedFragment newInstance() {
    return new DeliveryCompletedFragment();
  }
}
