/*
 * Supplies the what's-new string list by passing the activity from the provider to UpdateModule's
 * static whatIsNew method. No module object is stored; each get call fetches the activity afresh
 * and delegates, returning whatever list that method produces.
 */
package com.ralvalix.pegasus.ui.update;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class UpdateModule_WhatIsNewFactory implements Factory<ArrayList<String>> {
  private final Provider<UpdateActivity> activityProvider;

  public UpdateModule_WhatIsNewFactory(Provider<UpdateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ArrayList<String> get() {
    return whatIsNew(activityProvider.get());
  }

  public static UpdateModule_WhatIsNewFactory create(Provider<UpdateActivity> activityProvider) {
    return new UpdateModule_WhatIsNewFactory(activityProvider);
  }

  public static ArrayList<String> whatIsNew(UpdateActivity activity) {
    return UpdateModule.whatIsNew(activity);
  }
}
