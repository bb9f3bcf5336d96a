/*
 * Fills RateDetailActivity's injected fields: the four inherited members through the shared
 * activity injectors, then a Lazy over RateDetailFragment and a bookId string. The fragment is
 * deferred behind the Lazy while bookId is fetched at once. Building the fragment, and any failure
 * in doing so, therefore waits until the activity first calls get() on lazy.
 */
package com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag;

import androidx.lifecycle.ViewModelProvider;

import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RateDetailActivity_MembersInjector implements MembersInjector<RateDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Plain provider of RateDetailFragment; the Lazy wrapping happens in injectMembers.
   */
  private final Provider<RateDetailFragment> lazyProvider;

  private final Provider<String> bookIdProvider;

  public RateDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RateDetailFragment> lazyProvider,
      Provider<String> bookIdProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
    this.bookIdProvider = bookIdProvider;
  }

  public static MembersInjector<RateDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RateDetailFragment> lazyProvider,
      Provider<String> bookIdProvider) {
    return new RateDetailActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider, bookIdProvider);
  }

  /**
   * Inherited members come first, then the Lazy, then bookId. Every call replaces all six fields.
   */
  @Override
  public void injectMembers(RateDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy calls the provider on the first get() and caches that fragment for later
    // calls, with locking for concurrent first calls. A new Lazy is made per injectMembers call,
    // so after re-injection the field refers to a Lazy with nothing cached.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
    // bookId is fetched now rather than deferred, and stored as returned, null included.
    injectBookId(instance, bookIdProvider.get());
  }

  public static void injectLazy(RateDetailActivity instance, Lazy<RateDetailFragment> lazy) {
    instance.lazy = lazy;
  }

  /**
   * Stores the string as given, without checks.
   */
  public static void injectBookId(RateDetailActivity instance, String bookId) {
    instance.bookId = bookId;
  }
}
