/*
 * Injects an existing RateDetailFragment. injectMembers takes one value from each of three
 * providers, sets the android injector and bus through the shared fragment injectors, and finally
 * writes bookId through its own static setter, which RateDetailFragment_Factory also uses.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RateDetailFragment_MembersInjector implements MembersInjector<RateDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  public RateDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
  }

  /**
   * Only stores the providers.
   */
  public static MembersInjector<RateDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    return new RateDetailFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider);
  }

  /**
   * Every call fetches anew and overwrites earlier values, writing bookId last.
   */
  @Override
  public void injectMembers(RateDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectBookId(instance, bookIdProvider.get());
  }

  /**
   * Direct write to the package-visible field with no null or empty check; an empty id is stored
   * like any other.
   */
  public static void injectBookId(RateDetailFragment instance, String bookId) {
    instance.bookId = bookId;
  }
}
