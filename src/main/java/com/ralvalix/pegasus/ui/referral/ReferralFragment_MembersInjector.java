/*
 * Sets the injected fields of an existing ReferralFragment. The three providers are stored as
 * given. On each injectMembers call the base-class android injector and event bus are set first,
 * then the fragment's isFromEditProfile flag. The static injectIsFromEditProfile is also used by
 * ReferralFragment_Factory, so both creation paths write the flag the same way.
 */
package com.ralvalix.pegasus.ui.referral;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReferralFragment_MembersInjector implements MembersInjector<ReferralFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Boolean> isFromEditProfileProvider;

  public ReferralFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Boolean> isFromEditProfileProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.isFromEditProfileProvider = isFromEditProfileProvider;
  }

  public static MembersInjector<ReferralFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Boolean> isFromEditProfileProvider) {
    return new ReferralFragment_MembersInjector(androidInjectorProvider, busProvider, isFromEditProfileProvider);
  }

  @Override
  public void injectMembers(ReferralFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The flag's Boolean is unboxed into the setter's boolean parameter, so a null from the
    // provider throws NullPointerException before the field is written.
    injectIsFromEditProfile(instance, isFromEditProfileProvider.get());
  }

  /**
   * Writes the JvmField-exposed Kotlin property directly. The property starts false, and this call
   * overwrites that default with whatever the provider yields.
   */
  public static void injectIsFromEditProfile(ReferralFragment instance, boolean isFromEditProfile) {
    instance.isFromEditProfile = isFromEditProfile;
  }
}
