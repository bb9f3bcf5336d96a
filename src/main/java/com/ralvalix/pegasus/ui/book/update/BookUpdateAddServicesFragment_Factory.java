/*
 * Produces BookUpdateAddServicesFragment instances with four values set: the Android injector, the
 * bus, a book id string and an enable flag. get() first builds the fragment with its no-argument
 * constructor. It then applies the two shared injections through the base injectors and the two
 * fragment-specific ones through the static helpers on
 * BookUpdateAddServicesFragment_MembersInjector, so both creation paths write these fields the
 * same way.
 */
package com.ralvalix.pegasus.ui.book.update;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookUpdateAddServicesFragment_Factory implements Factory<BookUpdateAddServicesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  // This provider is read once per get(), and its value is stored in the fragment's bookId field
  // as is.
  private final Provider<String> bookIdProvider;

  private final Provider<Boolean> enableProvider;

  public BookUpdateAddServicesFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Boolean> enableProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.enableProvider = enableProvider;
  }

  @Override
  public BookUpdateAddServicesFragment get() {
    BookUpdateAddServicesFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    BookUpdateAddServicesFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    // enableProvider yields a Boolean that is unboxed for injectEnable. A null from the provider
    // would therefore throw NullPointerException here, after the other three fields are already
    // set.
    BookUpdateAddServicesFragment_MembersInjector.injectEnable(instance, enableProvider.get());
    return instance;
  }

  public static BookUpdateAddServicesFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Boolean> enableProvider) {
    return new BookUpdateAddServicesFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider, enableProvider);
  }

  public static BookUpdateAddServicesFragment newInstance() {
    return new BookUpdateAddServicesFragment();
  }
}
