/*
 * Fills a BaseApplication's injectable fields in two steps. The Android injector goes through the
 * DaggerApplication injector, then a LifecycleTracker is fetched and stored in
 * mAppLifecycleTracker. Both providers are held from construction, and each injectMembers call
 * asks each of them once, in that order.
 */
package com.ralvalix.pegasus;

import com.mivitra.lib.library.LifecycleTracker;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider) {
    return new BaseApplication_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The DaggerApplication part receives its injector before the tracker provider is asked, so if
    // the first provider throws, mAppLifecycleTracker stays unset.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
  }

  /**
   * Static, so a caller with a tracker already in hand can set the field without building an
   * injector; the tracker is assigned as given.
   */
  public static void injectMAppLifecycleTracker(
      BaseApplication instance,
      LifecycleTracker mAppLifecycleTracker) {
    instance.mAppLifecycleTracker = mAppLifecycleTracker;
  }
}
