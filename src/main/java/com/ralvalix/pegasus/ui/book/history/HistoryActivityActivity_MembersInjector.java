/*
 * Injects the members of a HistoryActivityActivity once it exists. injectMembers reads the five
 * providers held since construction. It writes the Android injector through the
 * DaggerAppCompatActivity setter, then the lifecycle tracker, bus and ViewModel factory through
 * the AppActivity2 setters, and finally its own lazy field. The last field is handled differently
 * from the others. Instead of asking lazyProvider for a HistoryActivityFragment right away, it
 * wraps the provider in DoubleCheck.lazy. No fragment is built until the activity first calls
 * get() on that Lazy, and the first result is kept for later calls.
 */
package com.ralvalix.pegasus.ui.book.history;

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

public final class HistoryActivityActivity_MembersInjector implements MembersInjector<HistoryActivityActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HistoryActivityFragment> lazyProvider;

  public HistoryActivityActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HistoryActivityFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  public static MembersInjector<HistoryActivityActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HistoryActivityFragment> lazyProvider) {
    return new HistoryActivityActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(HistoryActivityActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Example: if the activity calls lazy.get() three times, lazyProvider.get() runs only on the
    // first call, and the same fragment comes back on the other two. If the activity never calls
    // get(), no HistoryActivityFragment is created at all.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Stores the Lazy handle, not a fragment. The field is non-null after injection even while no
   * fragment has been made.
   */
  public static void injectLazy(HistoryActivityActivity instance, Lazy<HistoryActivityFragment> lazy) {
    instance.lazy = lazy;
  }
}
