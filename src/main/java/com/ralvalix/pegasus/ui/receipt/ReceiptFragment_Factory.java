/*
 * Builds a new ReceiptFragment on every get() call and fills its three injected fields before
 * returning it. newInstance calls the no-argument constructor. The android injector and the event
 * bus are then set through the base classes' setters, and the Receipt through the fragment's own
 * members injector. Each get() asks every provider again, so the receipt is whatever
 * receiptProvider yields at that moment.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptFragment_Factory implements Factory<ReceiptFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Receipt> receiptProvider;

  public ReceiptFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Receipt> receiptProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.receiptProvider = receiptProvider;
  }

  @Override
  public ReceiptFragment get() {
    ReceiptFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Reuses the static setter from ReceiptFragment_MembersInjector. The receipt field is written
    // the same way whether the fragment is built here or injected after construction.
    ReceiptFragment_MembersInjector.injectReceipt(instance, receiptProvider.get());
    return instance;
  }

  public static ReceiptFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Receipt> receiptProvider) {
    return new ReceiptFragment_Factory(androidInjectorProvider, busProvider, receiptProvider);
  }

  /**
   * Plain constructor call with no fields set. Callers of newInstance alone receive a fragment
   * whose receipt is still unset.
   */
  public static ReceiptFragment newInstance() {
    return new ReceiptFragment();
  }
}
