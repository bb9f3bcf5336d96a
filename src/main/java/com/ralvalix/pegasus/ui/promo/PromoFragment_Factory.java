/*
 * Produces a fresh PromoFragment on each get() call and fills its injected fields. The fragment is
 * built by its no-argument constructor in newInstance. It then receives the android injector and
 * the event bus from the two stored providers. Nothing is cached between calls.
 */
package com.ralvalix.pegasus.ui.promo;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoFragment_Factory implements Factory<PromoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public PromoFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PromoFragment get() {
    PromoFragment instance = newInstance();
    // Fields are filled before the method returns, so callers never see the fragment without them.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static PromoFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new PromoFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static PromoFragment newInstance() {
    return new PromoFragment();
  }
}
