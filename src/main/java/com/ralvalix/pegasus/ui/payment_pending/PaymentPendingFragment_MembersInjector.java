/*
 * Fills the injected fields of a PaymentPendingFragment that was constructed elsewhere rather than
 * through the Factory. injectMembers reads each provider once and sets the android injector, the
 * bus and the model, in the same order the Factory uses, and the static injectModel is the setter
 * both classes call.
 */
package com.ralvalix.pegasus.ui.payment_pending;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.response.OutStandingResponse;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentPendingFragment_MembersInjector implements MembersInjector<PaymentPendingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<OutStandingResponse> modelProvider;

  public PaymentPendingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<OutStandingResponse> modelProvider) {
    // The providers are only stored here; each get() happens later, once per injectMembers call.
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PaymentPendingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<OutStandingResponse> modelProvider) {
    return new PaymentPendingFragment_MembersInjector(androidInjectorProvider, busProvider, modelProvider);
  }

  @Override
  public void injectMembers(PaymentPendingFragment instance) {
    // Members of the base fragment classes are set first, and the fragment's own model last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectModel(instance, modelProvider.get());
  }

  /**
   * Writes straight into the model field, so that field must be visible from this package; a null
   * model is stored as given.
   */
  public static void injectModel(PaymentPendingFragment instance, OutStandingResponse model) {
    instance.model = model;
  }
}
