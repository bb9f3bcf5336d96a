/*
 * Builds a ready-to-use DeliveryDetailFragment for Dagger. get() constructs the fragment with no
 * arguments and then sets its Android injector, its bus and its book id, in that order, from the
 * three providers given at construction. The book-id step calls
 * DeliveryDetailFragment_MembersInjector.injectBookId, so there is a single place that writes that
 * field.
 */
package com.ralvalix.pegasus.ui.book.detail.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryDetailFragment_Factory implements Factory<DeliveryDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  public DeliveryDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
  }

  @Override
  public DeliveryDetailFragment get() {
    // A new fragment is created on every get(), and each provider is asked again each time.
    // Nothing is cached in this factory.
    DeliveryDetailFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The book id from bookIdProvider is passed on as is. An empty or null id is not rejected
    // here.
    DeliveryDetailFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    return instance;
  }

  public static DeliveryDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider) {
    return new DeliveryDetailFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider);
  }

  /**
   * Returns the fragment with every injectable member still unset. It is only usable after
   * injection.
   */
  public static DeliveryDetailFragment newInstance() {
    return new DeliveryDetailFragment();
  }
}
