package com.ralvalix.pegasus.ui.trip.option.act;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionModule_TypeFactory implements Factory<Integer> {
  private final Provider<OptionActivity> optionActivityProvider;

  public OptionModule_TypeFactory(Provider<OptionActivity> optionActivityProvider) {
    this.optionActivityProvider = optionActivityProvider;
  }

  @Override
  public Integer get() {
    return type(optionActivityProvider.get());
  }

  public static OptionModule_TypeFactory create(Provider<OptionActivity> optionActivityProvider) {
    return new OptionModule_TypeFactory(optionActivityProvider);
  }

  public static int type(OptionActivity optionActivity) {
    return OptionModule.type(optionActivity);
  }
}
