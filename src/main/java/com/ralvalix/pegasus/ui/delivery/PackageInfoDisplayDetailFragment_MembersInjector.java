/*
 * Writes the Android injector and the bus into a PackageInfoDisplayDetailFragment that already
 * exists. The fields live on DaggerFragment and AppFragment2, so the static helpers of those
 * supertypes' injectors do the assignment.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PackageInfoDisplayDetailFragment_MembersInjector implements MembersInjector<PackageInfoDisplayDetailFragment> {
  /**
   * Supplies the injector that DaggerFragment hands to the objects that ask it for injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PackageInfoDisplayDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<PackageInfoDisplayDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PackageInfoDisplayDetailFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  /**
   * Each call asks both providers again, so injecting the same fragment twice can replace its bus
   * with another object if that binding is unscoped.
   */
  @Override
  public void injectMembers(PackageInfoDisplayDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
