/*
 * Makes a new ReferFragment each time get() runs and sets its injected fields before returning it.
 * The fragment comes from the no-argument constructor in newInstance. The android injector and
 * event bus come from the two stored providers. No instance is kept, so two get() calls give two
 * separate fragments.
 */
package com.ralvalix.pegasus.ui.refer;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferFragment_Factory implements Factory<ReferFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ReferFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ReferFragment get() {
    ReferFragment instance = newInstance();
    // Both fields are filled before the instance is returned, so callers only see a fully injected
    // fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ReferFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ReferFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ReferFragment newInstance() {
    return new ReferFragment();
  }
}
