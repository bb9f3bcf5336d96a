/*
 * Injects the same four fields as CancelFragment_Factory, in the same order, into a CancelFragment
 * that was created elsewhere. injectMembers draws one value from each stored provider per call.
 * CancelFragment_Factory also calls the two static setters, so both paths assign bookId and
 * isDelivery the same way.
 */
package com.ralvalix.pegasus.ui.book.cancel;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CancelFragment_MembersInjector implements MembersInjector<CancelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Boolean> isDeliveryProvider;

  public CancelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Boolean> isDeliveryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.isDeliveryProvider = isDeliveryProvider;
  }

  public static MembersInjector<CancelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Boolean> isDeliveryProvider) {
    return new CancelFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider, isDeliveryProvider);
  }

  @Override
  public void injectMembers(CancelFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // No null check is made, so whatever the book id provider returns, including null, is written
    // straight into the field.
    injectBookId(instance, bookIdProvider.get());
    injectIsDelivery(instance, isDeliveryProvider.get());
  }

  /**
   * Assigns the field directly, so bookId cannot be private in CancelFragment, and a later call
   * overwrites any earlier value.
   */
  public static void injectBookId(CancelFragment instance, String bookId) {
    instance.bookId = bookId;
  }

  /**
   * The parameter is a primitive, so a Boolean passed by a caller is unboxed before this runs.
   */
  public static void injectIsDelivery(CancelFragment instance, boolean isDelivery) {
    instance.isDelivery = isDelivery;
  }
}
