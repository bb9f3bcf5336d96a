/*
 * Fills the injectable fields of a ThirdPartyFragment that was created elsewhere, without
 * constructing it. injectMembers takes one value from each provider per call, passes the fields
 * the superclasses declare to the DaggerFragment and AppFragment2 injectors, and then sets data
 * itself.
 */
package com.ralvalix.pegasus.ui.third_party;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ThirdPartyFragment_MembersInjector implements MembersInjector<ThirdPartyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ThirdPartyActivity.ThreeDSInfo> dataProvider;

  public ThirdPartyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<ThirdPartyActivity.ThreeDSInfo> dataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ThirdPartyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<ThirdPartyActivity.ThreeDSInfo> dataProvider) {
    return new ThirdPartyFragment_MembersInjector(androidInjectorProvider, busProvider, dataProvider);
  }

  @Override
  public void injectMembers(ThirdPartyFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectData(instance, dataProvider.get());
  }

  /**
   * The field is written directly, so ThirdPartyFragment.data cannot be private. A null
   * ThreeDSInfo is stored as it is, with no check.
   */
  public static void injectData(ThirdPartyFragment instance, ThirdPartyActivity.ThreeDSInfo data) {
    instance.data = data;
  }
}
