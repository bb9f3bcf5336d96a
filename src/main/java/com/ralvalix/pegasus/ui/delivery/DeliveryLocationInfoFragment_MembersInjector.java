/*
 * Injects a DeliveryLocationInfoFragment that someone else constructed, setting the Android
 * injector used by DaggerFragment and the bus held by AppFragment2. It sets the same two fields,
 * in the same order, as DeliveryLocationInfoFragment_Factory.get does after construction.
 */
package com.ralvalix.pegasus.ui.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DeliveryLocationInfoFragment_MembersInjector implements MembersInjector<DeliveryLocationInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public DeliveryLocationInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DeliveryLocationInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new DeliveryLocationInfoFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  /**
   * Fetches each dependency from its provider at call time, so injecting twice asks the providers
   * twice.
   */
  @Override
  public void injectMembers(DeliveryLocationInfoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
