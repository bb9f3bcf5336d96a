/*
 * Constructs a ProfileFragment and sets only the two members it inherits, the android injector and
 * the bus, from providers read once per get().
 */
package com.ralvalix.pegasus.ui.profile;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFragment_Factory implements Factory<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  public ProfileFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ProfileFragment get() {
    // A fresh fragment on every call; reuse is up to the caller.
    ProfileFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The bus goes in after the android injector, the same base-class order the other fragment
    // factories follow.
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    return instance;
  }

  public static ProfileFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider) {
    // Only wraps the providers; nothing is read until get().
    return new ProfileFragment_Factory(androidInjectorProvider, busProvider);
  }

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }
}
