/*
 * Injects a CorporateActivity: first the android injector from the DaggerAppCompatActivity layer,
 * then the lifecycle tracker, bus and ViewModel factory through AppActivity2_MembersInjector, and
 * last a Lazy for its CorporateFragment. All providers except the fragment's are called during
 * injection; the fragment provider is called only when the Lazy is first read.
 */
package com.ralvalix.pegasus.ui.corporate;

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

public final class CorporateActivity_MembersInjector implements MembersInjector<CorporateActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stored as a provider and passed on only inside a Lazy, so no fragment exists until it is
   * requested.
   */
  private final Provider<CorporateFragment> lazyProvider;

  public CorporateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CorporateFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  /**
   * Same five providers as the constructor, in the same order.
   */
  public static MembersInjector<CorporateActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CorporateFragment> lazyProvider) {
    return new CorporateActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(CorporateActivity instance) {
    // Base-class fields are set before the activity's own lazy field, from the outermost base
    // inward.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy postpones building the fragment until the first lazy.get() call and caches
    // the result, so later get() calls on that Lazy return the same CorporateFragment.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Writes the field directly; a private field would not compile here.
   */
  public static void injectLazy(CorporateActivity instance, Lazy<CorporateFragment> lazy) {
    instance.lazy = lazy;
  }
}
