/*
 * Creates a ReferralFragment on each get() call and sets its three injected fields before
 * returning it. After the no-argument constructor in newInstance, the android injector and event
 * bus are set through the base classes' setters. The isFromEditProfile flag is set through the
 * fragment's own members injector. Every provider is asked again on each call, so the flag
 * reflects the activity the provider supplies at that moment.
 */
package com.ralvalix.pegasus.ui.referral;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralFragment_Factory implements Factory<ReferralFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Boolean> isFromEditProfileProvider;

  public ReferralFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Boolean> isFromEditProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.isFromEditProfileProvider = isFromEditProfileProvider;
  }

  @Override
  public ReferralFragment get() {
    ReferralFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The provider's Boolean is unboxed into the setter's boolean parameter, so a null would throw
    // NullPointerException here. The flag steers ReferralFragment.done(): when true it starts
    // HomeActivity, when false with an applied code it sets RESULT_OK, and both paths then finish
    // the activity.
    ReferralFragment_MembersInjector.injectIsFromEditProfile(instance, isFromEditProfileProvider.get());
    return instance;
  }

  public static ReferralFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Boolean> isFromEditProfileProvider) {
    return new ReferralFragment_Factory(androidInjectorProvider, busProvider, isFromEditProfileProvider);
  }

  public static ReferralFragment newInstance() {
    return new ReferralFragment();
  }
}
