/*
 * Builds SignInFragment instances for the injection graph. get() constructs the fragment, then
 * sets the Android injector, the bus and the opening message from their providers, in that order.
 * The message goes through SignInFragment_MembersInjector.injectMsg, so both ways of injecting
 * this fragment assign msg with the same code. Each get() reads all three providers again.
 */
package com.ralvalix.pegasus.ui.sign;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInFragment_Factory implements Factory<SignInFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> msgProvider;

  public SignInFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> msgProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.msgProvider = msgProvider;
  }

  @Override
  public SignInFragment get() {
    SignInFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // An empty message is stored as it is; the fragment shows nothing for it.
    SignInFragment_MembersInjector.injectMsg(instance, msgProvider.get());
    return instance;
  }

  public static SignInFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> msgProvider) {
    return new SignInFragment_Factory(androidInjectorProvider, busProvider, msgProvider);
  }

  public static SignInFragment newInstance() {
    return new SignInFragment();
  }
}
