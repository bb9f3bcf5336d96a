/*
 * Fills AppActivity2's injected fields from four providers, calling get() once per provider for
 * each injection. injectMembers first sets the androidInjector that AppActivity2 inherits from
 * DaggerAppCompatActivity, then the lifecycle tracker, the bus and the view-model factory. The
 * static setters can also fill a single field on their own.
 */
package com.ralvalix.pegasus;

import androidx.lifecycle.ViewModelProvider;

import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the view-model type, so one class serves every AppActivity2 subtype.
 */
public final class AppActivity2_MembersInjector<T extends AppViewModel> implements MembersInjector<AppActivity2<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppActivity2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <T extends AppViewModel> MembersInjector<AppActivity2<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppActivity2_MembersInjector<>(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppActivity2<T> instance) {
    // dagger-android injects in DaggerAppCompatActivity.onCreate before AppActivity2's onCreate
    // body runs. That is why viewModelFactory and bus are set by the time onCreate calls
    // obtainViewModel and bus.register.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    injectBus(instance, busProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends AppViewModel> void injectMAppLifecycleTracker(
      AppActivity2<T> instance,
      LifecycleTracker mAppLifecycleTracker) {
    // Kotlin lateinit properties expose a public backing field, so it is assigned directly without
    // a setter.
    instance.mAppLifecycleTracker = mAppLifecycleTracker;
  }

  public static <T extends AppViewModel> void injectBus(AppActivity2<T> instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static <T extends AppViewModel> void injectViewModelFactory(
      AppActivity2<T> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
