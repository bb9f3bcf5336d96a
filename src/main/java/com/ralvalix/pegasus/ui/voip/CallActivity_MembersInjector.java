/*
 * Fills the injectable fields of a CallActivity that already exists. injectMembers takes one value
 * from each of the five held providers and passes it to a setter. The Android injector field is
 * set through DaggerAppCompatActivity_MembersInjector. The lifecycle tracker, bus and view-model
 * factory fields are set through AppActivity2_MembersInjector. The notification manager is set
 * last, and it is the only field this class writes itself. Only the providers are stored, so every
 * injectMembers call asks them again, and each provider decides whether that yields a new or a
 * shared object.
 */
package com.ralvalix.pegasus.ui.voip;

import androidx.lifecycle.ViewModelProvider;

import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.data.source.QUpNotificationManager;
import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CallActivity_MembersInjector implements MembersInjector<CallActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<QUpNotificationManager> notificationManagerProvider;

  public CallActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<QUpNotificationManager> notificationManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Static creation point that does nothing beyond calling the constructor with the same five
   * providers.
   */
  public static MembersInjector<CallActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider, Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<QUpNotificationManager> notificationManagerProvider) {
    return new CallActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(CallActivity instance) {
    // Fields reached through the other injectors' setters are filled first, and the field declared
    // on CallActivity comes last.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Public and static so the field can be set on its own without building an injector. Because it
   * assigns instance.notificationManager directly, that field cannot be private in CallActivity.
   */
  public static void injectNotificationManager(CallActivity instance,
      QUpNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
