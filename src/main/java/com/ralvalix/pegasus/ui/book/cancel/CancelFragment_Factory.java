/*
 * Creates a CancelFragment and fills its four injected fields in a fixed sequence: the Android
 * injector through DaggerFragment_MembersInjector, the bus through AppFragment2_MembersInjector,
 * then the book id and delivery flag through CancelFragment_MembersInjector. Each value is drawn
 * from its own provider on every get() call, and create() simply wraps the constructor for callers
 * that hold the four providers.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelFragment_Factory implements Factory<CancelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Boolean> isDeliveryProvider;

  public CancelFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Boolean> isDeliveryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.isDeliveryProvider = isDeliveryProvider;
  }

  @Override
  public CancelFragment get() {
    CancelFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    CancelFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    // The provided Boolean is unboxed into the boolean parameter, so a null from
    // isDeliveryProvider throws a NullPointerException here, after the other three fields are
    // already set.
    CancelFragment_MembersInjector.injectIsDelivery(instance, isDeliveryProvider.get());
    return instance;
  }

  public static CancelFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Boolean> isDeliveryProvider) {
    return new CancelFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider, isDeliveryProvider);
  }

  public static CancelFragment newInstance() {
    return new CancelFragment();
  }
}
