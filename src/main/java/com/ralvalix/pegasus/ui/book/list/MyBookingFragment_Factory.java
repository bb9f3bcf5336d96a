/*
 * Creates MyBookingFragment instances and fills three members: the android injector, the bus, and
 * a lazy handle to a ListIntercityFragment. get() constructs the fragment, injects the first two
 * straight from their providers, and wraps the third provider in DoubleCheck.lazy, so no
 * ListIntercityFragment is made while the fragment is built.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBookingFragment_Factory implements Factory<MyBookingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Never read directly here, only through the Lazy built in get().
   */
  private final Provider<ListIntercityFragment> listBookFragLazyProvider;

  public MyBookingFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListIntercityFragment> listBookFragLazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.listBookFragLazyProvider = listBookFragLazyProvider;
  }

  @Override
  public MyBookingFragment get() {
    MyBookingFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // DoubleCheck.lazy calls the provider on the first Lazy.get() and returns that same object
    // afterwards; a new Lazy is made per get(), so each MyBookingFragment has its own cache,
    // though the provider's own binding still decides whether the underlying objects differ.
    MyBookingFragment_MembersInjector.injectListBookFragLazy(instance, DoubleCheck.lazy(listBookFragLazyProvider));
    return instance;
  }

  public static MyBookingFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListIntercityFragment> listBookFragLazyProvider) {
    return new MyBookingFragment_Factory(androidInjectorProvider, busProvider, listBookFragLazyProvider);
  }

  public static MyBookingFragment newInstance() {
    return new MyBookingFragment();
  }
}
