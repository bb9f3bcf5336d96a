/*
 * Sets the four injected fields of an existing BookUpdateAddServicesFragment: the Android
 * injector, the bus, bookId and enable. injectMembers runs the shared base injections first and
 * then its own two static helpers. Those helpers are public so that the fragment's factory can
 * reuse them when it creates an instance, which keeps both paths consistent.
 */
package com.ralvalix.pegasus.ui.book.update;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateAddServicesFragment_MembersInjector implements MembersInjector<BookUpdateAddServicesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Boolean> enableProvider;

  public BookUpdateAddServicesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Boolean> enableProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.enableProvider = enableProvider;
  }

  public static MembersInjector<BookUpdateAddServicesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Boolean> enableProvider) {
    return new BookUpdateAddServicesFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider, enableProvider);
  }

  @Override
  public void injectMembers(BookUpdateAddServicesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // bookId and enable are set last, after the base fields, and each provider is queried exactly
    // once per call.
    injectBookId(instance, bookIdProvider.get());
    injectEnable(instance, enableProvider.get());
  }

  // Writes directly to the fragment's bookId field, so that field cannot be private. The value is
  // stored without any check, so a null passes through.
  public static void injectBookId(BookUpdateAddServicesFragment instance, String bookId) {
    instance.bookId = bookId;
  }

  // Takes a primitive boolean, so a Boolean argument is unboxed at the call site before the field
  // is set.
  public static void injectEnable(BookUpdateAddServicesFragment instance, boolean enable) {
    instance.enable = enable;
  }
}
