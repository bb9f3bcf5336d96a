/*
 * Injects the members of a DeliveryBottomFragment that already exists, for when the fragment was
 * not built by its factory. injectMembers pulls one value from each of the three providers and
 * writes them in order. The Android injector goes in through the DaggerFragment setter, the bus
 * through the AppFragment2 setter, and the book id through this class's own static setter. The
 * matching factory reuses that setter.
 */
package com.ralvalix.pegasus.ui.book.detail.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DeliveryBottomFragment_MembersInjector implements MembersInjector<DeliveryBottomFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  public DeliveryBottomFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
  }

  public static MembersInjector<DeliveryBottomFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider) {
    return new DeliveryBottomFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider);
  }

  @Override
  public void injectMembers(DeliveryBottomFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Calling injectMembers again on the same fragment asks each provider once more and overwrites
    // all three members.
    injectBookId(instance, bookIdProvider.get());
  }

  /**
   * Assigns the package-visible bookId field directly. Whatever the caller passes, null included,
   * is stored without a check.
   */
  public static void injectBookId(DeliveryBottomFragment instance, String bookId) {
    instance.bookId = bookId;
  }
}
