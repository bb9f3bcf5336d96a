/*
 * Injects a BookUpdateActivity: the DaggerAppCompatActivity and AppActivity2 fields first, then
 * two values of its own, an integer type and a bookId string. Each of the six providers is read
 * once per injectMembers call, in declaration order. The type arrives boxed and is unboxed on the
 * way into the int field, so its provider must not yield null.
 */
package com.ralvalix.pegasus.ui.book.update;

import androidx.lifecycle.ViewModelProvider;

import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BookUpdateActivity_MembersInjector implements MembersInjector<BookUpdateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies a boxed Integer, while the target field receives an int through injectType.
   */
  private final Provider<Integer> typeProvider;

  private final Provider<String> bookIdProvider;

  public BookUpdateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Integer> typeProvider,
      Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.typeProvider = typeProvider;
    this.bookIdProvider = bookIdProvider;
  }

  /**
   * Same six providers as the constructor, in the same order, because callers pass them
   * positionally.
   */
  public static MembersInjector<BookUpdateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Integer> typeProvider,
      Provider<String> bookIdProvider) {
    return new BookUpdateActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, typeProvider, bookIdProvider);
  }

  @Override
  public void injectMembers(BookUpdateActivity instance) {
    // The base-class fields are written before type and bookId, so a failure in a base injector
    // leaves the activity's own fields unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // typeProvider.get() returns an Integer that is unboxed to int for injectType; a null value
    // would throw NullPointerException here, and bookId would then stay unassigned.
    injectType(instance, typeProvider.get());
    injectBookId(instance, bookIdProvider.get());
  }

  /**
   * The int parameter forces the unboxing at the call site; for example, a provided Integer of 2
   * is stored as the primitive 2.
   */
  public static void injectType(BookUpdateActivity instance, int type) {
    instance.type = type;
  }

  /**
   * Plain assignment of the string; null is stored without a check.
   */
  public static void injectBookId(BookUpdateActivity instance, String bookId) {
    instance.bookId = bookId;
  }
}
