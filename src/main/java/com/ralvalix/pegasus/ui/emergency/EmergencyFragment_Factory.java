/*
 * Supplies EmergencyFragment instances to the Dagger graph with their injected fields already set.
 * get() builds a bare fragment through newInstance() and then writes the Android injector and the
 * bus, each read from its provider at that moment. Every get() call returns a new fragment and
 * asks both providers again, so any sharing of the injector or the bus comes from how those
 * providers are scoped.
 */
package com.ralvalix.pegasus.ui.emergency;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmergencyFragment_Factory implements Factory<EmergencyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public EmergencyFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public EmergencyFragment get() {
    EmergencyFragment instance = newInstance();
    // Fields are written from base class to subclass: first the DaggerFragment injector, then the
    // AppFragment2 bus.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static EmergencyFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new EmergencyFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static EmergencyFragment newInstance() {
    return new EmergencyFragment();
  }
}
