/*
 * Supplies ListDeliveryFragment instances with the Android injector and bus already set, following
 * the same two-step pattern as the other list fragments: construct with no arguments, then inject
 * fields. The providers passed to create are kept for the life of the factory, and each get()
 * queries each of them once.
 */
package com.ralvalix.pegasus.ui.book.list.delivery;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListDeliveryFragment_Factory implements Factory<ListDeliveryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ListDeliveryFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ListDeliveryFragment get() {
    // newInstance is public and static, so a caller can build a bare fragment, but one made that
    // way has neither field set until it is injected separately.
    ListDeliveryFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ListDeliveryFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ListDeliveryFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ListDeliveryFragment newInstance() {
    return new ListDeliveryFragment();
  }
}
