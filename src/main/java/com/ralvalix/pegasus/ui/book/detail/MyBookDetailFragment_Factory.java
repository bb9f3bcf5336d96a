/*
 * Builds a MyBookDetailFragment for Dagger by calling its no-argument constructor and then setting
 * its injected members in order: the Android injector, the bus, the book id and the from value.
 * Each get() call asks all four providers again, so whether values are shared between fragments
 * depends on those providers. The fields are set through the static inject methods of the members
 * injector classes.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookDetailFragment_Factory implements Factory<MyBookDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Integer> fromProvider;

  public MyBookDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.fromProvider = fromProvider;
  }

  @Override
  public MyBookDetailFragment get() {
    MyBookDetailFragment instance = newInstance();
    // Members go in the same order as injectMembers: the parent classes' fields first, then this
    // fragment's own.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    MyBookDetailFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    // The Integer from fromProvider is unboxed for injectFrom's int parameter, so a null value
    // throws NullPointerException here.
    MyBookDetailFragment_MembersInjector.injectFrom(instance, fromProvider.get());
    return instance;
  }

  public static MyBookDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    return new MyBookDetailFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider, fromProvider);
  }

  /**
   * Returns a bare fragment with none of the four members set.
   */
  public static MyBookDetailFragment newInstance() {
    return new MyBookDetailFragment();
  }
}
