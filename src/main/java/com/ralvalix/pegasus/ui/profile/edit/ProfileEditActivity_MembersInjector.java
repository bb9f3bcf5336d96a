/*
 * Injects a ProfileEditActivity: the four inherited members, then a Lazy ProfileEditFragment, then
 * an int from. The providers for the inherited members and for from are read immediately, while
 * the fragment provider is wrapped by DoubleCheck.lazy, so the fragment is built on first use and
 * reused afterwards.
 */
package com.ralvalix.pegasus.ui.profile.edit;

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

public final class ProfileEditActivity_MembersInjector implements MembersInjector<ProfileEditActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileEditFragment> lazyProvider;

  /**
   * Supplies a boxed Integer that injectFrom unboxes into an int field.
   */
  private final Provider<Integer> fromProvider;

  public ProfileEditActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileEditFragment> lazyProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
    this.fromProvider = fromProvider;
  }

  public static MembersInjector<ProfileEditActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileEditFragment> lazyProvider,
      Provider<Integer> fromProvider) {
    return new ProfileEditActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider, fromProvider);
  }

  @Override
  public void injectMembers(ProfileEditActivity instance) {
    // Inherited members are set first, from the outermost base class down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Creating the Lazy does not call the fragment provider, so the fragment is still not built at
    // this point.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
    // The Integer from fromProvider is unboxed when passed to injectFrom; a null would throw
    // NullPointerException here, after the other fields are already set.
    injectFrom(instance, fromProvider.get());
  }

  public static void injectLazy(ProfileEditActivity instance, Lazy<ProfileEditFragment> lazy) {
    instance.lazy = lazy;
  }

  /**
   * The int parameter means no null can reach the field, and any value, negative included, is
   * stored without a range check.
   */
  public static void injectFrom(ProfileEditActivity instance, int from) {
    instance.from = from;
  }
}
