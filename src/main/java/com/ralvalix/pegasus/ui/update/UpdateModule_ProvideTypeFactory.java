package com.ralvalix.pegasus.ui.update;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateModule_ProvideTypeFactory implements Factory<Integer> {
  private final Provider<UpdateActivity> activityProvider;

  public UpdateModule_ProvideTypeFactory(Provider<UpdateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideType(activityProvider.get());
  }

  public static UpdateModule_ProvideTypeFactory create(Provider<UpdateActivity> activityProvider) {
    return new UpdateModule_ProvideTypeFactory(activityProvider);
  }

  public static int provideType(UpdateActivity activity) {
    return UpdateModule.provideType(activity);
  }
}
