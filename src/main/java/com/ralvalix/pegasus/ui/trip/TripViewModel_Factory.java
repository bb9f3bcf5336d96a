package com.ralvalix.pegasus.ui.trip;

import dagger.internal.Factory;

public final class TripViewModel_Factory implements Factory<TripViewModel> {
  public TripViewModel_Factory() {
  }

  @Override
  public TripViewModel get() {
    return newInstance();
  }

  public static TripViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TripViewModel newInstance() {
    return new TripViewModel();
  }

  private static final class InstanceHolder {
    private static final TripViewModel_Factory INSTANCE = new TripViewModel_Factory();
  }
}
