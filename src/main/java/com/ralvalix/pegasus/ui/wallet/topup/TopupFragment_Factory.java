package com.ralvalix.pegasus.ui.wallet.topup;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.response.WalletModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopupFragment_Factory implements Factory<TopupFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<WalletModel> walletInfoModelProvider;

  public TopupFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<WalletModel> walletInfoModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.walletInfoModelProvider = walletInfoModelProvider;
  }

  @Override
  public TopupFragment get() {
    TopupFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    TopupFragment_MembersInjector.injectWalletInfoModel(instance, walletInfoModelProvider.get());
    return instance;
  }

  public static TopupFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<WalletModel> walletInfoModelProvider) {
    return new TopupFragment_Factory(androidInjectorProvider, busProvider, walletInfoModelProvider);
  }

  public static TopupFragment newInstance() {
    return new TopupFragment();
  }
}
