/*
 * Fills the injectable fields of a PersonalInfoActivity after the instance already exists, rather
 * than through its constructor. The five providers given to the constructor or to create are
 * stored unchanged and read only inside injectMembers. That method asks each provider for one
 * value per call. It passes four of them to the base classes' static setters, then stores a lazily
 * resolved PersonalInfoFragment in the activity's own field. Nothing is cached here between calls,
 * so each activity instance gets values fresh from the providers.
 */
package com.ralvalix.pegasus.ui.profile.personal_info;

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

public final class PersonalInfoActivity_MembersInjector implements MembersInjector<PersonalInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the screen's fragment. It is never called directly here, only through the Lazy built
   * in injectMembers, so injecting the activity does not yet create a fragment.
   */
  private final Provider<PersonalInfoFragment> lazyProvider;

  public PersonalInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PersonalInfoFragment> lazyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lazyProvider = lazyProvider;
  }

  public static MembersInjector<PersonalInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PersonalInfoFragment> lazyProvider) {
    return new PersonalInfoActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, lazyProvider);
  }

  @Override
  public void injectMembers(PersonalInfoActivity instance) {
    // Providers are asked in this order. If one throws, the exception leaves injectMembers and
    // every field set on the lines after it stays unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // DoubleCheck.lazy wraps the provider so that the first get() on the activity's field creates
    // the fragment, and every later get() returns that same object. A new wrapper is made on each
    // call, so each activity instance has its own cache.
    injectLazy(instance, DoubleCheck.lazy(lazyProvider));
  }

  /**
   * Writes the field directly, so the field has to stay reachable from this package. Being static,
   * it can set the value without an injector instance.
   */
  public static void injectLazy(PersonalInfoActivity instance, Lazy<PersonalInfoFragment> lazy) {
    instance.lazy = lazy;
  }
}
