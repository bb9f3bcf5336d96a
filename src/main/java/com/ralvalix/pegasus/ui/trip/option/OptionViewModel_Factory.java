package com.ralvalix.pegasus.ui.trip.option;

import dagger.internal.Factory;

public final class OptionViewModel_Factory implements Factory<OptionViewModel> {
  public OptionViewModel_Factory() {
  }

  @Override
  public OptionViewModel get() {
    return newInstance();
  }

  public static OptionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionViewModel newInstance() {
    return new OptionViewModel();
  }

  private static final class InstanceHolder {
    private static final OptionViewModel_Factory INSTANCE = new OptionViewModel_Factory();
  }
}
