/*
 * Builds a DeliveryLocationInfoFragment and fills its two injected fields, the Android injector
 * and the bus, in one call to get. newInstance only runs the no-argument constructor, so a
 * fragment made that way still needs a members injector before its fields are set.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryLocationInfoFragment_Factory implements Factory<DeliveryLocationInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public DeliveryLocationInfoFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  /**
   * Constructs first and injects afterwards, so the constructor runs before either field is
   * assigned; each call returns a new fragment.
   */
  @Override
  public DeliveryLocationInfoFragment get() {
    DeliveryLocationInfoFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static DeliveryLocationInfoFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new DeliveryLocationInfoFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Leaves both injected fields unset.
   */
  public static DeliveryLocationInfoFragment newInstance() {
    return new DeliveryLocationInfoFragment();
  }
}
