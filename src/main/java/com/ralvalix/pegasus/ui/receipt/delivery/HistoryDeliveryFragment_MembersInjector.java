/*
 * Injects the Android injector, bus and receipt into a HistoryDeliveryFragment that was created
 * elsewhere. injectMembers reads each of its three providers once and writes the values
 * supertype-first: the DaggerFragment injector, then the AppFragment2 bus, then the fragment's own
 * receipt. HistoryDeliveryFragment_Factory also calls the static injectReceipt, so both creation
 * paths set receipt the same way.
 */
package com.ralvalix.pegasus.ui.receipt.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HistoryDeliveryFragment_MembersInjector implements MembersInjector<HistoryDeliveryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Receipt> receiptProvider;

  public HistoryDeliveryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Receipt> receiptProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.receiptProvider = receiptProvider;
  }

  public static MembersInjector<HistoryDeliveryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Receipt> receiptProvider) {
    return new HistoryDeliveryFragment_MembersInjector(androidInjectorProvider, busProvider, receiptProvider);
  }

  @Override
  public void injectMembers(HistoryDeliveryFragment instance) {
    // The order follows the class hierarchy from the DaggerFragment base down, so base-class
    // fields are in place before the fragment's own field is assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectReceipt(instance, receiptProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so receipt on HistoryDeliveryFragment must stay
   * non-private, and a null from the provider is stored as is.
   */
  public static void injectReceipt(HistoryDeliveryFragment instance, Receipt receipt) {
    instance.receipt = receipt;
  }
}
