/*
 * Sets the seven injected members of a LocationActivity. The constructor and create only keep the
 * providers. Each injectMembers call reads every provider once: first the four base-activity
 * members through their helpers, then the fragment as a Lazy, then the search type and the
 * SearchCase. LocationActivity reads type and searchCase in onCreate, so injection must happen
 * before that point; otherwise reading those lateinit fields throws.
 */
package com.ralvalix.pegasus.ui.location;

import androidx.lifecycle.ViewModelProvider;

import com.mivitra.lib.library.BusProvider;
import com.mivitra.lib.library.LifecycleTracker;
import com.ralvalix.pegasus.AppActivity2_MembersInjector;
import com.ralvalix.pegasus.data.model.SearchCase;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LifecycleTracker> mAppLifecycleTrackerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocationFragment> fragmentLazyProvider;

  private final Provider<LocationActivity.SearchType> typeProvider;

  private final Provider<SearchCase> searchCaseProvider;

  public LocationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationFragment> fragmentLazyProvider,
      Provider<LocationActivity.SearchType> typeProvider,
      Provider<SearchCase> searchCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mAppLifecycleTrackerProvider = mAppLifecycleTrackerProvider;
    this.busProvider = busProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentLazyProvider = fragmentLazyProvider;
    this.typeProvider = typeProvider;
    this.searchCaseProvider = searchCaseProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LifecycleTracker> mAppLifecycleTrackerProvider,
      Provider<BusProvider> busProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationFragment> fragmentLazyProvider,
      Provider<LocationActivity.SearchType> typeProvider,
      Provider<SearchCase> searchCaseProvider) {
    return new LocationActivity_MembersInjector(androidInjectorProvider, mAppLifecycleTrackerProvider, busProvider, viewModelFactoryProvider, fragmentLazyProvider, typeProvider, searchCaseProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // The base-type members are set first, in the same order as for other activities, and this
    // activity's own three fields follow.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppActivity2_MembersInjector.injectMAppLifecycleTracker(instance, mAppLifecycleTrackerProvider.get());
    AppActivity2_MembersInjector.injectBus(instance, busProvider.get());
    AppActivity2_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // No LocationFragment is built here; the first fragmentLazy.get() reads the provider, and
    // LocationActivity calls get() only when its content frame is empty. Later calls return the
    // same instance.
    injectFragmentLazy(instance, DoubleCheck.lazy(fragmentLazyProvider));
    // type and searchCase are read from their providers right away, one value per injection,
    // unlike the fragment.
    injectType(instance, typeProvider.get());
    injectSearchCase(instance, searchCaseProvider.get());
  }

  /**
   * Each static setter assigns one field directly and can be called alone, without any provider;
   * the value passed in replaces whatever the field held.
   */
  public static void injectFragmentLazy(
      LocationActivity instance,
      Lazy<LocationFragment> fragmentLazy) {
    instance.fragmentLazy = fragmentLazy;
  }

  /**
   * Sets the injected type that onCreate copies into the model and that the pickup field keeps
   * when it gets focus.
   */
  public static void injectType(LocationActivity instance, LocationActivity.SearchType type) {
    instance.type = type;
  }

  /**
   * Sets the SearchCase that onCreate uses for the starting stops and for which fields to show.
   */
  public static void injectSearchCase(LocationActivity instance, SearchCase searchCase) {
    instance.searchCase = searchCase;
  }
}
