/*
 * Sets the injected fields of CancelActivity in order: the android injector from
 * DaggerAppCompatActivity, then the lifecycle tracker, bus and view model factory declared by
 * AppActivity2, and finally a Lazy of CancelFragment. The providers are kept from construction and
 * read on every injectMembers call, so each activity gets the values current at its own injection.
 */
package com.ralvalix.pegasus.ui.book.cancel;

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

public final class CancelActivity_MembersInjector implements MembersInjector<CancelActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CancelFragment> lazyProvider;

  public CancelActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CancelFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  /**
   * create returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<CancelActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CancelFragment> lazyProvider) {
    return new CancelActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(CancelActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The Lazy defers creating CancelFragment until its first get and then returns the same
    // fragment each time; if get is never called, no fragment is made.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Any caller that needs only this field set can use this on its own. It assigns the field
   * directly, which requires CancelActivity.lazy to be a visible field rather than a private
   * property.
   */
  public static void injectLazy(CancelActivity instance, Lazy<CancelFragment> lazy) {
    instance.lazy = lazy;
  }
}
