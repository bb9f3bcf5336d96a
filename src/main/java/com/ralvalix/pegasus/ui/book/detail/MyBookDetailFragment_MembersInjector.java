/*
 * Sets the injected members of an existing MyBookDetailFragment, such as one the Android framework
 * recreated, from four providers stored at construction. injectMembers sets the Android injector
 * and the bus through the parent classes' injectors. It then sets the book id and the from value
 * through this class's static setters. The factory calls the same static setters, so both paths
 * write these fields the same way.
 */
package com.ralvalix.pegasus.ui.book.detail;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MyBookDetailFragment_MembersInjector implements MembersInjector<MyBookDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> bookIdProvider;

  private final Provider<Integer> fromProvider;

  public MyBookDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.bookIdProvider = bookIdProvider;
    this.fromProvider = fromProvider;
  }

  public static MembersInjector<MyBookDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> bookIdProvider,
      Provider<Integer> fromProvider) {
    return new MyBookDetailFragment_MembersInjector(androidInjectorProvider, busProvider, bookIdProvider, fromProvider);
  }

  @Override
  public void injectMembers(MyBookDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The static setters assign the fragment's fields directly, so those fields cannot be private.
    injectBookId(instance, bookIdProvider.get());
    injectFrom(instance, fromProvider.get());
  }

  /**
   * bookId is stored as given; a null from the provider is assigned without any check.
   */
  public static void injectBookId(MyBookDetailFragment instance, String bookId) {
    instance.bookId = bookId;
  }

  /**
   * from takes an int, so the provider's Integer is unboxed at the call site, and a null throws
   * before the assignment.
   */
  public static void injectFrom(MyBookDetailFragment instance, int from) {
    instance.from = from;
  }
}
