/*
 * Fills the members of an already constructed PaymentItemFragment. injectMembers sets the same two
 * members in the same order as PaymentItemFragment_Factory.get, and it asks each provider for a
 * value on every call. Calling it twice on one fragment therefore overwrites both members with
 * whatever the providers return the second time.
 */
package com.ralvalix.pegasus.ui.trip.payment;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PaymentItemFragment_MembersInjector implements MembersInjector<PaymentItemFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PaymentItemFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PaymentItemFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PaymentItemFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(PaymentItemFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
