/*
 * Builds TransactionHistoryFragment instances for Dagger. get() makes a bare fragment through
 * newInstance() and then fills two members in a fixed order: first the Android injector through
 * DaggerFragment's members injector, then the bus through AppFragment2's. It asks each Provider
 * again on every call. create() only wraps the two providers.
 */
package com.ralvalix.pegasus.ui.wallet.transaction_history;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryFragment_Factory implements Factory<TransactionHistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public TransactionHistoryFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public TransactionHistoryFragment get() {
    // newInstance() alone sets no members, so a fragment built through it outside get() has
    // neither the injector nor the bus.
    TransactionHistoryFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static TransactionHistoryFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new TransactionHistoryFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static TransactionHistoryFragment newInstance() {
    return new TransactionHistoryFragment();
  }
}
