/*
 * Injects an existing MyBookingFragment with the android injector, the bus and a lazily created
 * ListIntercityFragment. injectMembers delegates the first two to the DaggerFragment and
 * AppFragment2 injectors and sets the third through its own static injectListBookFragLazy, which
 * the factory also calls, so both paths assign that field the same way.
 */
package com.ralvalix.pegasus.ui.book.list;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.ui.book.list.intercity.ListIntercityFragment;
import com.mivitra.lib.library.BusProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MyBookingFragment_MembersInjector implements MembersInjector<MyBookingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ListIntercityFragment> listBookFragLazyProvider;

  public MyBookingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListIntercityFragment> listBookFragLazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.listBookFragLazyProvider = listBookFragLazyProvider;
  }

  public static MembersInjector<MyBookingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<ListIntercityFragment> listBookFragLazyProvider) {
    return new MyBookingFragment_MembersInjector(androidInjectorProvider, busProvider, listBookFragLazyProvider);
  }

  @Override
  public void injectMembers(MyBookingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The provider is wrapped afresh on each call, so re-injecting a fragment replaces its Lazy
    // and drops any child already cached in the old one.
    injectListBookFragLazy(instance, DoubleCheck.lazy(listBookFragLazyProvider));
  }

  /**
   * Assigns the field directly, so listBookFragLazy cannot be private and must stay reachable from
   * this package.
   */
  public static void injectListBookFragLazy(MyBookingFragment instance,
      Lazy<ListIntercityFragment> listBookFragLazy) {
    instance.listBookFragLazy = listBookFragLazy;
  }
}
