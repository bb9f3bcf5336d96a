/*
 * Completes an existing PackageInformationFragment by setting the Android injector and the bus,
 * the same two fields that the matching factory sets after construction.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PackageInformationFragment_MembersInjector implements MembersInjector<PackageInformationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Yields the bus that is stored on the AppFragment2 field.
   */
  private final Provider<BusProvider> busProvider;

  public PackageInformationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<PackageInformationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PackageInformationFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  /**
   * Does nothing beyond the two assignments. The fragment's own constructor has already run, and
   * both values come from new provider calls.
   */
  @Override
  public void injectMembers(PackageInformationFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
