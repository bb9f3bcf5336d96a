/*
 * Fills the injectable fields of a ReceiptActivity from seven providers passed in through the
 * constructor or create. injectMembers reads each provider and writes its value into the activity
 * in a fixed order. The Android injector from the DaggerAppCompatActivity layer comes first, then
 * the lifecycle tracker, bus and view model factory declared for AppActivity2, and last the
 * activity's own receipt and two lazily built fragments. The static inject methods each set one
 * field and can be called on their own.
 */
package com.ralvalix.pegasus.ui.receipt;

import androidx.lifecycle.ViewModelProvider;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.data.model.Receipt;
import com.ralvalix.pegasus.ui.receipt.delivery.HistoryDeliveryFragment;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReceiptActivity_MembersInjector implements MembersInjector<ReceiptActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Receipt> receiptProvider;

  private final Provider<ReceiptFragment> lazyProvider;

  private final Provider<HistoryDeliveryFragment> deliveryProvider;

  public ReceiptActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Receipt> receiptProvider, Provider<ReceiptFragment> lazyProvider,
      Provider<HistoryDeliveryFragment> deliveryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.receiptProvider = receiptProvider;
    this.lazyProvider = lazyProvider;
    this.deliveryProvider = deliveryProvider;
  }

  public static MembersInjector<ReceiptActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Receipt> receiptProvider, Provider<ReceiptFragment> lazyProvider,
      Provider<HistoryDeliveryFragment> deliveryProvider) {
    return new ReceiptActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, receiptProvider, lazyProvider, deliveryProvider);
  }

  /**
   * Supertype fields are set before the activity's own, following the class hierarchy. Every
   * provider except the two fragment ones is read here, so the receipt and the other values are
   * fixed at injection time.
   */
  @Override
  public void injectMembers(ReceiptActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectReceipt(instance, receiptProvider.get());
    // DoubleCheck.lazy does not call the fragment provider until the activity first calls get() on
    // the Lazy. It then caches that instance, so later get() calls return the same fragment rather
    // than building a new one.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
    injectLazyDelivery(instance, DoubleCheck.lazy(deliveryProvider));
  }

  /**
   * Writes the field directly, so receipt, lazy and lazyDelivery on ReceiptActivity must stay
   * visible to this package; making them private would break these setters.
   */
  public static void injectReceipt(ReceiptActivity instance, Receipt receipt) {
    instance.receipt = receipt;
  }

  public static void injectLazy(ReceiptActivity instance, Lazy<ReceiptFragment> lazy) {
    instance.lazy = lazy;
  }

  public static void injectLazyDelivery(ReceiptActivity instance,
      Lazy<HistoryDeliveryFragment> lazyDelivery) {
    instance.lazyDelivery = lazyDelivery;
  }
}
