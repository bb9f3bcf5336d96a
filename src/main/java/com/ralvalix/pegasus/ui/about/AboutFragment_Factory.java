/*
 * Creates a new AboutFragment on every get and sets its two fields, the android injector and the
 * bus, before returning it. No instance is kept here, so any sharing of one fragment is up to
 * whoever holds this factory.
 */
package com.ralvalix.pegasus.ui.about;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutFragment_Factory implements Factory<AboutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public AboutFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AboutFragment get() {
    AboutFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static AboutFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new AboutFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * The fragment is built with its no-argument constructor, and its fields are set afterwards
   * through the members injectors rather than passed in.
   */
  public static AboutFragment newInstance() {
    return new AboutFragment();
  }
}
