/*
 * Injects the Android injector and bus into an already created ListDeliveryFragment. Providers
 * come in through create or the constructor and are held unchanged. injectMembers reads each one
 * afresh on every call, so the scoping of the bindings decides whether repeated calls share one
 * bus.
 */
package com.ralvalix.pegasus.ui.book.list.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListDeliveryFragment_MembersInjector implements MembersInjector<ListDeliveryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListDeliveryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ListDeliveryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListDeliveryFragment_MembersInjector(androidInjectorProvider, busProvider);
  }

  @Override
  public void injectMembers(ListDeliveryFragment instance) {
    // The Android injector is set before the bus, matching the order used when the factory creates
    // a fragment itself.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
  }
}
