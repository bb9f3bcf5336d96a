/*
 * Fills the members of an existing ProfileEditFragment: android injector, bus, then from. The
 * static injectFrom is the setter the Factory also calls.
 */
package com.ralvalix.pegasus.ui.profile.edit;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileEditFragment_MembersInjector implements MembersInjector<ProfileEditFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  /**
   * Each injectMembers call reads this provider again.
   */
  private final Provider<Integer> fromProvider;

  public ProfileEditFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Integer> fromProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.fromProvider = fromProvider;
  }

  public static MembersInjector<ProfileEditFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<Integer> fromProvider) {
    return new ProfileEditFragment_MembersInjector(androidInjectorProvider, busProvider, fromProvider);
  }

  @Override
  public void injectMembers(ProfileEditFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    // The Integer is unboxed here; a null throws NullPointerException after the injector and bus
    // are already set.
    injectFrom(instance, fromProvider.get());
  }

  /**
   * Stores any int as given, with no range check.
   */
  public static void injectFrom(ProfileEditFragment instance, int from) {
    instance.from = from;
  }
}
