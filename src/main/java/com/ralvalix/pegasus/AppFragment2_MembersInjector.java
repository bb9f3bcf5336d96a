/*
 * Fills the injectable fields of an AppFragment2 after it has been created. injectMembers first
 * hands the fragment the Android injector through the DaggerFragment injector, then fetches a
 * BusProvider and stores it in the fragment's bus field. The providers are kept from construction
 * and asked for a value on every injectMembers call, so one injector can serve many fragments.
 */
package com.ralvalix.pegasus;

import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AppFragment2_MembersInjector<T extends AppViewModel> implements MembersInjector<AppFragment2<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public AppFragment2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static <T extends AppViewModel> MembersInjector<AppFragment2<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new AppFragment2_MembersInjector<>(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(AppFragment2<T> instance) {
    // The androidInjector provider is asked before the bus provider, so if it throws, bus is left
    // as it was.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Static, so a caller that already holds a BusProvider can set the field without an injector;
   * the value is stored as given, null included.
   */
  public static <T extends AppViewModel> void injectBus(AppFragment2<T> instance, BusProvider bus) {
    instance.bus = bus;
  }
}
