/*
 * Injects a PlaceDetailActivity in four immediate steps and one deferred one: the android
 * injector, lifecycle tracker, bus and ViewModel factory are taken from their providers at once,
 * while the PlaceDetailFragment provider is wrapped in a caching Lazy. The base-class setters come
 * from DaggerAppCompatActivity_MembersInjector and AppActivity2_MembersInjector, and only the lazy
 * field is set through this class's own setter.
 */
package com.ralvalix.pegasus.ui.places.detail;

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

public final class PlaceDetailActivity_MembersInjector implements MembersInjector<PlaceDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Kept as a raw Provider; injectMembers never calls get() on it directly.
   */
  private final Provider<PlaceDetailFragment> lazyProvider;

  public PlaceDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaceDetailFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  public static MembersInjector<PlaceDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PlaceDetailFragment> lazyProvider) {
    return new PlaceDetailActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(PlaceDetailActivity instance) {
    // The order runs from the outermost base class down, so inherited fields are set before this
    // activity's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each call wraps the provider in a new DoubleCheck; within that wrapper the first get()
    // builds the fragment and later calls return it, so one activity sees one fragment through
    // this field.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Public and static, so it can be called without an injector instance; it assigns the given Lazy
   * unchanged.
   */
  public static void injectLazy(PlaceDetailActivity instance, Lazy<PlaceDetailFragment> lazy) {
    instance.lazy = lazy;
  }
}
