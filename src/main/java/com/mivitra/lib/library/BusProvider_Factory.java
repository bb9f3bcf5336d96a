package com.mivitra.lib.library;

import dagger.internal.Factory;

public final class BusProvider_Factory implements Factory<BusProvider> {
  public BusProvider_Factory() {
  }

  @Override
  public BusProvider get() {
    return newInstance();
  }

  public static BusProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusProvider newInstance() {
    return new BusProvider();
  }

  private static final class InstanceHolder {
    private static final BusProvider_Factory INSTANCE = new BusProvider_Factory();
  }
}
