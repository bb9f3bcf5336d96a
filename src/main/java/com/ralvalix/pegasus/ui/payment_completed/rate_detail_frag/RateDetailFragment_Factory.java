/*
 * Builds RateDetailFragment instances. get() constructs one with newInstance() and then sets the
 * android injector, the bus and a bookId string from the providers it holds. bookId is written
 * last through RateDetailFragment_MembersInjector's setter, so this path and member injection
 * assign it alike.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateDetailFragment_Factory implements Factory<RateDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  public RateDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
  }

  /**
   * Each call gives a new fragment and reads the bookId provider again, so any sharing of values
   * between fragments comes only from how the providers are scoped.
   */
  @Override
  public RateDetailFragment get() {
    RateDetailFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    RateDetailFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them.
   */
  public static RateDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    return new RateDetailFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider);
  }

  /**
   * No injection happens here; the fields stay unset.
   */
  public static RateDetailFragment newInstance() {
    return new RateDetailFragment();
  }
}
