/*
 * Builds a PaymentPendingFragment and fills its injected members from three providers, serving as
 * the Dagger Factory for that fragment. get() creates the fragment through newInstance(), then
 * sets the android injector, the bus and the OutStandingResponse model in that order, reading each
 * provider once per call.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.response.OutStandingResponse;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPendingFragment_Factory implements Factory<PaymentPendingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<OutStandingResponse> modelProvider;

  public PaymentPendingFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<OutStandingResponse> modelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaymentPendingFragment get() {
    // Each get() constructs the fragment with new, so two calls never return the same instance
    // from this method.
    PaymentPendingFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The model setter lives on the sibling MembersInjector, so this path and injectMembers assign
    // the field through the same method.
    PaymentPendingFragment_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static PaymentPendingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<OutStandingResponse> modelProvider) {
    // Only wraps the given providers; nothing is resolved until get() runs.
    return new PaymentPendingFragment_Factory(androidInjectorProvider, busProvider, modelProvider);
  }

  public static PaymentPendingFragment newInstance() {
    return new PaymentPendingFragment();
  }
}
