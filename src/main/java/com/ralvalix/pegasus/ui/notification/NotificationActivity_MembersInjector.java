/*
 * Fills NotificationActivity's injected fields: the android injector, lifecycle tracker, bus and
 * view model factory through the shared activity injectors, then its own notificationFragment. The
 * fragment is handed over as a Lazy wrapper rather than an instance, so injection builds no
 * NotificationFragment. create() and the constructor only store providers; nothing is resolved
 * until injectMembers runs.
 */
package com.ralvalix.pegasus.ui.notification;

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

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Kept as a Provider so that injectMembers can wrap it in a Lazy instead of calling it.
   */
  private final Provider<NotificationFragment> notificationFragmentProvider;

  public NotificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationFragment> notificationFragmentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationFragmentProvider = notificationFragmentProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NotificationFragment> notificationFragmentProvider) {
    return new NotificationActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, notificationFragmentProvider);
  }

  /**
   * The inherited members are written first and the activity's own Lazy field last. Every call
   * replaces all five fields.
   */
  @Override
  public void injectMembers(NotificationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy makes a Lazy that calls the provider on its first get() and returns that
    // same fragment afterwards, locking so that concurrent first calls still see one instance. A
    // new Lazy is made on each injectMembers call, so a second injection leaves the field with
    // nothing cached.
    injectNotificationFragment(instance, DoubleCheck.lazy(notificationFragmentProvider));
  }

  /**
   * Stores the Lazy as given; the activity decides when, if ever, to call get() on it.
   */
  public static void injectNotificationFragment(
      NotificationActivity instance,
      Lazy<NotificationFragment> notificationFragment) {
    instance.notificationFragment = notificationFragment;
  }
}
