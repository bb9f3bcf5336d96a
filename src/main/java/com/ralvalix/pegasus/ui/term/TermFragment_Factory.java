/*
 * Produces TermFragment instances. get() creates the fragment with newInstance(), then injects the
 * Android injector and the bus before handing it out. create() stores the providers and every
 * get() consults them, so each fragment receives whatever they return at that moment.
 */
package com.ralvalix.pegasus.ui.term;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermFragment_Factory implements Factory<TermFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public TermFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public TermFragment get() {
    TermFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static TermFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new TermFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Constructs without injection; a caller using this directly must inject the members itself.
   */
  public static TermFragment newInstance() {
    return new TermFragment();
  }
}
