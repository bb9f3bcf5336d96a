/*
 * Sets the injected fields of a ReceiptFragment that already exists. The three providers are
 * stored as given. injectMembers takes one value from each per call: it first sets the base-class
 * android injector and bus, then the fragment's Receipt. Its static injectReceipt is also called
 * by ReceiptFragment_Factory, so both creation paths assign the receipt through one method.
 */
package com.ralvalix.pegasus.ui.receipt;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Receipt> receiptProvider;

  public ReceiptFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Receipt> receiptProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.receiptProvider = receiptProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Receipt> receiptProvider) {
    return new ReceiptFragment_MembersInjector(androidInjectorProvider, busProvider, receiptProvider);
  }

  @Override
  public void injectMembers(ReceiptFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Receipt is set last. If an earlier provider throws, the receipt is never assigned.
    injectReceipt(instance, receiptProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible from this package. It has no null check,
   * so a null Receipt from the provider is stored as is.
   */
  public static void injectReceipt(ReceiptFragment instance, Receipt receipt) {
    instance.receipt = receipt;
  }
}
