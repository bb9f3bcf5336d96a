/*
 * Fills the injectable fields of a PackageInfoDetailActivity from five providers. injectMembers
 * works down the class chain: first the Android injector field through
 * DaggerAppCompatActivity_MembersInjector, then the lifecycle tracker, bus and view-model factory
 * through AppActivity2_MembersInjector, and last the activity's own lazy fragment field. Only the
 * fragment is wrapped in a Lazy, so injection itself does not create it.
 */
package com.ralvalix.pegasus.ui.package_info_detail;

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

public final class PackageInfoDetailActivity_MembersInjector implements MembersInjector<PackageInfoDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The fragment source is not read during injection. It is wrapped so the fragment is built on
   * the first Lazy.get().
   */
  private final Provider<PackageInfoDetailFragment> lazyProvider;

  public PackageInfoDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PackageInfoDetailFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  public static MembersInjector<PackageInfoDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PackageInfoDetailFragment> lazyProvider) {
    return new PackageInfoDetailActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(PackageInfoDetailActivity instance) {
    // Base-class fields go first, following the inheritance order from the support activity down
    // to this one.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy memoizes: the first get() calls the provider, and later calls return that
    // same fragment even if the provider would yield a new one each time.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Being public and static, this lets other injection code set the field without creating this
   * injector.
   */
  public static void injectLazy(PackageInfoDetailActivity instance,
      Lazy<PackageInfoDetailFragment> lazy) {
    instance.lazy = lazy;
  }
}
