/*
 * Fills the injectable fields of an EmergencyAddActivity that already exists. The constructor and
 * create() only store the five providers, and nothing is fetched until injectMembers runs.
 * injectMembers reads one value from each of the first four providers for the fields declared on
 * DaggerAppCompatActivity and AppActivity2. It then wraps the fifth provider in a Lazy, so the
 * EmergencyAddFragment is built only when the activity first calls get() on it.
 */
package com.ralvalix.pegasus.ui.emergency.add;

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

public final class EmergencyAddActivity_MembersInjector implements MembersInjector<EmergencyAddActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The screen's fragment; this provider is never called here, only wrapped by DoubleCheck.lazy.
   */
  private final Provider<EmergencyAddFragment> lazyProvider;

  public EmergencyAddActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EmergencyAddFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  public static MembersInjector<EmergencyAddActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EmergencyAddFragment> lazyProvider) {
    return new EmergencyAddActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(EmergencyAddActivity instance) {
    // Order runs from base class to subclass: the DaggerAppCompatActivity field, then the
    // AppActivity2 fields, then this activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy caches the first result. The provider runs once, on the first get(), and
    // later calls return that same fragment, with concurrent callers also guarded.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Writes the field directly, so lazy must stay visible to this package in EmergencyAddActivity.
   */
  public static void injectLazy(EmergencyAddActivity instance, Lazy<EmergencyAddFragment> lazy) {
    instance.lazy = lazy;
  }
}
