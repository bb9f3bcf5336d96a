/*
 * Creates a PlacesFragment and sets its two inherited members, the android injector and the bus,
 * each read once from its provider per get(). No PlacesFragment-specific member is set here; only
 * the base-class injectors are called.
 */
package com.ralvalix.pegasus.ui.places;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesFragment_Factory implements Factory<PlacesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PlacesFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PlacesFragment get() {
    // newInstance uses new directly, so each get() returns a distinct fragment; any reuse has to
    // come from the caller, for example through a Lazy.
    PlacesFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static PlacesFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    // Only stores the providers; they are first read in get().
    return new PlacesFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static PlacesFragment newInstance() {
    return new PlacesFragment();
  }
}
