/*
 * Fills the injectable fields of an existing CalendarActivity from five Dagger providers held
 * since construction. injectMembers takes one value from each provider and hands it to the field
 * setters of the Dagger support activity injector and the AppActivity2 injector. It then stores a
 * lazy wrapper around the fragment provider in the activity's own field. The static create builds
 * an injector, and injectLazy lets other Dagger code set that one field directly.
 */
package com.ralvalix.pegasus.ui.intercity.calendar;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // This provider is wrapped in a Lazy rather than asked for a value, so no CalendarFragment is
  // built until the activity calls get() on its lazy field.
  private final Provider<CalendarFragment> lazyProvider;

  public CalendarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CalendarFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CalendarFragment> lazyProvider) {
    return new CalendarActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  // The dispatching injector is set first, then the AppActivity2 fields, then this class's own
  // field. Each provider's get() runs once per injectMembers call, so an unscoped binding gives
  // each injected activity its own object.
  @Override
  public void injectMembers(CalendarActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy caches the first result. Repeated lazy.get() calls on one activity
    // therefore return the same fragment, while another injected activity receives a separate Lazy
    // and a separate fragment.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  // Assigns the field directly, so it must be visible from this package; the Lazy is stored
  // exactly as passed.
  public static void injectLazy(CalendarActivity instance, Lazy<CalendarFragment> lazy) {
    instance.lazy = lazy;
  }
}
