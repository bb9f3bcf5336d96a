/*
 * Builds a ThirdPartyFragment with its no-argument constructor and then fills three fields from
 * providers held since construction: the Android injector, the event bus and the ThreeDSInfo data.
 * get asks each provider for a value on every call, so the providers' scoping decides whether
 * fragments share one bus or one data object.
 */
package com.ralvalix.pegasus.ui.third_party;

import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.mivitra.lib.library.BusProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThirdPartyFragment_Factory implements Factory<ThirdPartyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ThirdPartyActivity.ThreeDSInfo> dataProvider;

  public ThirdPartyFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<ThirdPartyActivity.ThreeDSInfo> dataProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public ThirdPartyFragment get() {
    // Fields are set after construction in the same order the members injector uses: the
    // DaggerFragment injector first, then the AppFragment2 bus, then this fragment's own data
    // field.
    ThirdPartyFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    ThirdPartyFragment_MembersInjector.injectData(instance, dataProvider.get());
    return instance;
  }

  public static ThirdPartyFragment_Factory create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider, Provider<ThirdPartyActivity.ThreeDSInfo> dataProvider) {
    return new ThirdPartyFragment_Factory(androidInjectorProvider, busProvider, dataProvider);
  }

  public static ThirdPartyFragment newInstance() {
    return new ThirdPartyFragment();
  }
}
