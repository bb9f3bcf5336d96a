/*
 * Produces MessagesFragment instances with injected fields: get() constructs the fragment, then
 * writes the android injector, the bus and a bookId String in that order, taking each from the
 * providers given to create().
 */
package com.ralvalix.pegasus.ui.messages;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesFragment_Factory implements Factory<MessagesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * A bare String binding, passed to the fragment exactly as the enclosing component provides it.
   */
  private final Provider<String> bookIdProvider;

  public MessagesFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
  }

  @Override
  public MessagesFragment get() {
    MessagesFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // Borrows the setter from MessagesFragment_MembersInjector, so the factory and
    // members-injection paths set bookId the same way.
    MessagesFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    return instance;
  }

  public static MessagesFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider) {
    return new MessagesFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider);
  }

  public static MessagesFragment newInstance() {
    return new MessagesFragment();
  }
}
