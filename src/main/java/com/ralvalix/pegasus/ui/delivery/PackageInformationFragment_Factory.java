/*
 * Builds PackageInformationFragment instances ready for use. It makes a new fragment with the
 * no-argument constructor, then sets the Android injector and the bus on fields of its
 * DaggerFragment and AppFragment2 supertypes.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInformationFragment_Factory implements Factory<PackageInformationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PackageInformationFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Nothing is cached, so every call yields a separate fragment with its own injection.
   */
  @Override
  public PackageInformationFragment get() {
    PackageInformationFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  /**
   * Keeps the providers rather than their values, so each lookup waits until get runs.
   */
  public static PackageInformationFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PackageInformationFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * The fields stay unset, so a fragment made this way needs
   * PackageInformationFragment_MembersInjector before it is used.
   */
  public static PackageInformationFragment newInstance() {
    return new PackageInformationFragment();
  }
}
