/*
 * Injects a MyBookDetailActivity's fields after the Android framework has created it.
 * injectMembers first fills members of the Dagger support activity base and of AppActivity2: the
 * Android injector, lifecycle tracker, bus and ViewModel factory. It then fills the activity's own
 * fields. The two fragment providers are wrapped in Lazy holders instead of being called, so
 * neither MyBookDetailFragment nor IntercityDetailFragment is built during injection. Only bookId
 * is resolved immediately. The static setters let other injection code assign each own field on
 * its own.
 */
package com.ralvalix.pegasus.ui.book.detail;

import androidx.lifecycle.ViewModelProvider;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MyBookDetailActivity_MembersInjector implements MembersInjector<MyBookDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Named after the activity field lazy that it backs, and yields MyBookDetailFragment instances.
   */
  private final Provider<MyBookDetailFragment> lazyProvider;

  private final Provider<IntercityDetailFragment> interDetailProvider;

  private final Provider<String> bookIdProvider;

  public MyBookDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MyBookDetailFragment> lazyProvider,
      Provider<IntercityDetailFragment> interDetailProvider, Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
    this.interDetailProvider = interDetailProvider;
    this.bookIdProvider = bookIdProvider;
  }

  public static MembersInjector<MyBookDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MyBookDetailFragment> lazyProvider,
      Provider<IntercityDetailFragment> interDetailProvider, Provider<String> bookIdProvider) {
    return new MyBookDetailActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider, interDetailProvider, bookIdProvider);
  }

  @Override
  public void injectMembers(MyBookDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy memoizes the result. The first get() on the Lazy calls lazyProvider once,
    // and later calls return that same fragment, so one injection gives the activity at most one
    // MyBookDetailFragment.
    instance.lazy = DoubleCheck.lazy(lazyProvider);
    // The same memoizing wrapper is used for IntercityDetailFragment. If the activity never calls
    // get(), that fragment and its own dependencies are never created.
    instance.lazyInterDetail = DoubleCheck.lazy(interDetailProvider);
    // Unlike the two fragments, bookId is resolved at injection time, so whatever bookIdProvider
    // reads must already be available when injectMembers runs.
    instance.bookId = bookIdProvider.get();
  }

  /**
   * Accepts an already-built Lazy, so the caller decides whether the holder memoizes.
   */
  public static void injectLazy(MyBookDetailActivity instance,
      Lazy<MyBookDetailFragment> lazy) {
    instance.lazy = lazy;
  }

  public static void injectLazyInterDetail(MyBookDetailActivity instance,
      Lazy<IntercityDetailFragment> lazyInterDetail) {
    instance.lazyInterDetail = lazyInterDetail;
  }

  public static void injectBookId(MyBookDetailActivity instance, String bookId) {
    instance.bookId = bookId;
  }
}
