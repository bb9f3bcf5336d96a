/*
 * Fills the members of an existing SignInFragment. injectMembers() reads the Android injector, the
 * bus and the opening message from their providers and assigns them base class first.
 * SignInFragment_Factory also calls the static injectMsg(), so fragments built by the factory and
 * fragments injected afterwards both get msg set by this same method.
 */
package com.ralvalix.pegasus.ui.sign;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<String> msgProvider;

  public SignInFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> msgProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.msgProvider = msgProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<String> msgProvider) {
    return new SignInFragment_MembersInjector(androidInjectorProvider, busProvider, msgProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectMsg(instance, msgProvider.get());
  }

  public static void injectMsg(SignInFragment instance, String msg) {
    instance.msg = msg;
  }
}
