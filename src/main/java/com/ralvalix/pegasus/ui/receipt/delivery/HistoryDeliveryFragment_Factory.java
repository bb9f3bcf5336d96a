/*
 * Creates HistoryDeliveryFragment instances and fills their fields in one step. The constructor
 * stores three providers. get() builds the fragment with its no-argument constructor, then sets
 * the Android injector from the DaggerFragment layer, the bus from the AppFragment2 layer, and the
 * receipt through the static setter in HistoryDeliveryFragment_MembersInjector. Each get() call
 * builds a new fragment and reads every provider again.
 */
package com.ralvalix.pegasus.ui.receipt.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryDeliveryFragment_Factory implements Factory<HistoryDeliveryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Receipt> receiptProvider;

  public HistoryDeliveryFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Receipt> receiptProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.receiptProvider = receiptProvider;
  }

  @Override
  public HistoryDeliveryFragment get() {
    // Fields are written after construction, so the fragment's constructor cannot use the
    // injector, bus or receipt.
    HistoryDeliveryFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Goes through the members injector's static setter instead of assigning the field here, so
    // receipt is written in one place only.
    HistoryDeliveryFragment_MembersInjector.injectReceipt(instance, receiptProvider.get());
    return instance;
  }

  public static HistoryDeliveryFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<Receipt> receiptProvider) {
    return new HistoryDeliveryFragment_Factory(androidInjectorProvider, busProvider, receiptProvider);
  }

  public static HistoryDeliveryFragment newInstance() {
    return new HistoryDeliveryFragment();
  }
}
