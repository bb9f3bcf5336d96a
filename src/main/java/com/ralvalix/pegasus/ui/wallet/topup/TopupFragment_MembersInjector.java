package com.ralvalix.pegasus.ui.wallet.topup;

import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.AppFragment2_MembersInjector;
import com.ralvalix.pegasus.data.network.response.WalletModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TopupFragment_MembersInjector implements MembersInjector<TopupFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<WalletModel> walletInfoModelProvider;

  public TopupFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<WalletModel> walletInfoModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.busProvider = busProvider;
    this.walletInfoModelProvider = walletInfoModelProvider;
  }

  public static MembersInjector<TopupFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BusProvider> busProvider,
      Provider<WalletModel> walletInfoModelProvider) {
    return new TopupFragment_MembersInjector(androidInjectorProvider, busProvider, walletInfoModelProvider);
  }

  @Override
  public void injectMembers(TopupFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AppFragment2_MembersInjector.injectBus(instance, busProvider.get());
    injectWalletInfoModel(instance, walletInfoModelProvider.get());
  }

  public static void injectWalletInfoModel(TopupFragment instance, WalletModel walletInfoModel) {
    instance.walletInfoModel = walletInfoModel;
  }
}
