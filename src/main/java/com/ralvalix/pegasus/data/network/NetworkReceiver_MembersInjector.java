/*
 * Sets NetworkReceiver's mBus field. injectMembers asks mBusProvider for a BusProvider on each
 * call and stores it through injectMBus, which callers can also use directly with a bus they
 * already hold.
 */
package com.ralvalix.pegasus.data.network;

import com.mivitra.lib.library.BusProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkReceiver_MembersInjector implements MembersInjector<NetworkReceiver> {
  private final Provider<BusProvider> mBusProvider;

  public NetworkReceiver_MembersInjector(Provider<BusProvider> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<NetworkReceiver> create(Provider<BusProvider> mBusProvider) {
    return new NetworkReceiver_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(NetworkReceiver instance) {
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMBus(NetworkReceiver instance, BusProvider mBus) {
    instance.mBus = mBus;
  }
}
