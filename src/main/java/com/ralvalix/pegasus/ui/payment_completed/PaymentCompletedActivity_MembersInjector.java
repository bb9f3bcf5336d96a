/*
 * Fills in the members of a PaymentCompletedActivity that already exists. injectMembers works in a
 * fixed order. It first sets the android injector, then the lifecycle tracker, bus and view-model
 * factory through the other injectors, and finally the members declared on this activity. The two
 * fragments are wrapped with DoubleCheck.lazy, so each is built on its first get and then reused.
 * The Payment, by contrast, is fetched immediately. Each static inject method assigns one field
 * directly and can be called on its own.
 */
package com.ralvalix.pegasus.ui.payment_completed;

import androidx.lifecycle.ViewModelProvider;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.ui.payment_completed.delivery.DeliveryCompletedFragment;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PaymentCompletedActivity_MembersInjector implements MembersInjector<PaymentCompletedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Backs the activity's lazy field. The provider is not called during injection, only when that
   * Lazy is first read.
   */
  private final Provider<PaymentCompletedFragment> lazyProvider;

  /**
   * Backs lazyDelivery. Like lazyProvider, it is only asked for a DeliveryCompletedFragment when
   * that Lazy is first read.
   */
  private final Provider<DeliveryCompletedFragment> deliveryProvider;

  /**
   * Unlike the fragment providers, this one is called once during every injectMembers call.
   */
  private final Provider<PaymentCompletedActivity.Payment> paymentProvider;

  public PaymentCompletedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentCompletedFragment> lazyProvider,
      Provider<DeliveryCompletedFragment> deliveryProvider,
      Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
    this.deliveryProvider = deliveryProvider;
    this.paymentProvider = paymentProvider;
  }

  public static MembersInjector<PaymentCompletedActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentCompletedFragment> lazyProvider,
      Provider<DeliveryCompletedFragment> deliveryProvider,
      Provider<PaymentCompletedActivity.Payment> paymentProvider) {
    return new PaymentCompletedActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider, deliveryProvider, paymentProvider);
  }

  @Override
  public void injectMembers(PaymentCompletedActivity instance) {
    // Members handled by the other injectors are set before the fields declared on
    // PaymentCompletedActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy creates the fragment on the first Lazy.get and returns the same object on
    // later calls. Two injectMembers calls produce two separate Lazy wrappers, each with its own
    // fragment.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
    injectLazyDelivery(instance, DoubleCheck.lazy(deliveryProvider));
    // The Payment is resolved here, so the activity keeps the value the provider returned at
    // injection time.
    injectPayment(instance, paymentProvider.get());
  }

  /**
   * Because this writes the field directly, lazy cannot be private in PaymentCompletedActivity.
   */
  public static void injectLazy(PaymentCompletedActivity instance,
      Lazy<PaymentCompletedFragment> lazy) {
    instance.lazy = lazy;
  }

  public static void injectLazyDelivery(PaymentCompletedActivity instance,
      Lazy<DeliveryCompletedFragment> lazyDelivery) {
    instance.lazyDelivery = lazyDelivery;
  }

  public static void injectPayment(PaymentCompletedActivity instance,
      PaymentCompletedActivity.Payment payment) {
    instance.payment = payment;
  }
}
