/*
 * Builds ServerFragment instances for the injection graph. get() creates a bare fragment through
 * newInstance(), then fills in the Android injector and the bus from their providers before
 * returning it. create() only stores the two providers. Each get() asks them again, so whether
 * instances share values depends on how those providers are scoped.
 */
package com.ralvalix.pegasus.ui.server;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerFragment_Factory implements Factory<ServerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ServerFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ServerFragment get() {
    ServerFragment instance = newInstance();
    // The Android injector is set before the bus, and both are set before the fragment is returned
    // to the caller.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ServerFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new ServerFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ServerFragment newInstance() {
    return new ServerFragment();
  }
}
