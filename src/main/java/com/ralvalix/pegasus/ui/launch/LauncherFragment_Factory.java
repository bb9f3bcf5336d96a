/*
 * Builds LauncherFragment instances with their two injected members already set. create and the
 * constructor only keep the providers, and get reads both of them on each call. Each get therefore
 * returns a separate fragment.
 */
package com.ralvalix.pegasus.ui.launch;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LauncherFragment_Factory implements Factory<LauncherFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public LauncherFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LauncherFragment get() {
    // The fragment is built first and its members are set afterwards, so they are still unset
    // while its constructor runs.
    LauncherFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static LauncherFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    return new LauncherFragment_Factory(androidInjectorProvider, busProvider);
  }

  /**
   * Returns a bare fragment with no members set; a caller that uses it must inject it itself.
   */
  public static LauncherFragment newInstance() {
    return new LauncherFragment();
  }
}
