/*
 * Creates a new CorporateFragment on each get() call and sets its two inherited fields, the
 * android injector and the bus, through the static setters of the DaggerFragment and AppFragment2
 * injectors. The fragment declares no fields of its own for this factory to fill.
 */
package com.ralvalix.pegasus.ui.corporate;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new fragment; any scoping would have to come from whoever holds this
 * factory.
 */
public final class CorporateFragment_Factory implements Factory<CorporateFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public CorporateFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public CorporateFragment get() {
    // The fragment starts with null fields, which the two setters below fill in hierarchy order.
    CorporateFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static CorporateFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new CorporateFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Constructs without injecting anything.
   */
  public static CorporateFragment newInstance() {
    return new CorporateFragment();
  }
}
