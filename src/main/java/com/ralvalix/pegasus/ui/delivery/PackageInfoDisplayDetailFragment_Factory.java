/*
 * Produces a PackageInfoDisplayDetailFragment with both injected fields set: the Android injector
 * from DaggerFragment and the bus from AppFragment2. get combines newInstance with the same two
 * field steps that the matching members injector performs.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoDisplayDetailFragment_Factory implements Factory<PackageInfoDisplayDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PackageInfoDisplayDetailFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Construction must come first, and the two fields are then written through the supertypes'
   * static helpers. A new fragment is returned on each call.
   */
  @Override
  public PackageInfoDisplayDetailFragment get() {
    PackageInfoDisplayDetailFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static PackageInfoDisplayDetailFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PackageInfoDisplayDetailFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Returns a fragment whose injected fields are still unassigned.
   */
  public static PackageInfoDisplayDetailFragment newInstance() {
    return new PackageInfoDisplayDetailFragment();
  }
}
