/*
 * Builds a ready-to-use IntercityDetailFragment for Dagger. get() creates a bare instance through
 * newInstance() and then fills it from four providers in a fixed order: first the Android injector
 * for the Dagger support fragment base, then the bus declared through AppFragment2, then the book
 * id and the from value through IntercityDetailFragment_MembersInjector's static setters. Each
 * get() call makes a new fragment and calls every provider once, so nothing is cached here.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntercityDetailFragment_Factory implements Factory<IntercityDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Integer> fromProvider;

  public IntercityDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.fromProvider = fromProvider;
  }

  @Override
  public IntercityDetailFragment get() {
    IntercityDetailFragment instance = newInstance();
    // Base-class members are set before the fragment's own fields, the same order
    // IntercityDetailFragment_MembersInjector.injectMembers uses.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    IntercityDetailFragment_MembersInjector.injectBookId(instance, bookIdProvider.get());
    // fromProvider yields an Integer that is unboxed into injectFrom's int parameter, so a null
    // from that provider throws NullPointerException here.
    IntercityDetailFragment_MembersInjector.injectFrom(instance, fromProvider.get());
    return instance;
  }

  public static IntercityDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    return new IntercityDetailFragment_Factory(androidInjectorProvider, busProvider, bookIdProvider, fromProvider);
  }

  /**
   * Plain constructor call with no injection, so a fragment made this way has none of its injected
   * fields set.
   */
  public static IntercityDetailFragment newInstance() {
    return new IntercityDetailFragment();
  }
}
