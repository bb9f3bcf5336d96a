/*
 * Fills the fields of an IntercityDetailFragment that already exists, for Dagger's
 * members-injection path. injectMembers pulls one value from each of the four providers and writes
 * them from base class down to the fragment's own fields. The static injectBookId and injectFrom
 * setters are also used by IntercityDetailFragment_Factory after it has constructed the fragment
 * itself.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class IntercityDetailFragment_MembersInjector implements MembersInjector<IntercityDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Integer> fromProvider;

  public IntercityDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.fromProvider = fromProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<IntercityDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    return new IntercityDetailFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider, fromProvider);
  }

  @Override
  public void injectMembers(IntercityDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Fields are assigned directly, so bookId and from must stay visible to this package.
    instance.bookId = bookIdProvider.get();
    // The provider's Integer is auto-unboxed into the int field, and a null value would throw
    // NullPointerException.
    instance.from = fromProvider.get();
  }

  public static void injectBookId(IntercityDetailFragment instance, String bookId) {
    instance.bookId = bookId;
  }

  public static void injectFrom(IntercityDetailFragment instance, int from) {
    instance.from = from;
  }
}
