/*
 * Supplies the what's-new list of strings by delegating to the held UpdateModule.Companion
 * instance, with the activity taken from the provider. Each get call re-reads the activity and
 * calls the module again, returning whatever list that method produces for it.
 */
package com.ralvalix.pegasus.ui.update;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UpdateModule_Companion_WhatIsNewFactory implements Factory<ArrayList<String>> {
  private final UpdateModule.Companion module;

  private final Provider<UpdateActivity> activityProvider;

  public UpdateModule_Companion_WhatIsNewFactory(UpdateModule.Companion module,
      Provider<UpdateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    return whatIsNew(module, activityProvider.get());
  }

  public static UpdateModule_Companion_WhatIsNewFactory create(UpdateModule.Companion module,
      Provider<UpdateActivity> activityProvider) {
    return new UpdateModule_Companion_WhatIsNewFactory(module, activityProvider);
  }

  public static ArrayList<String> whatIsNew(UpdateModule.Companion instance,
      UpdateActivity activity) {
    return instance.whatIsNew(activity);
  }
}
