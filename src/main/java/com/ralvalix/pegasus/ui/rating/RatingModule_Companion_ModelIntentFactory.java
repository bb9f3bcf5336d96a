/*
 * Produces an IntentRatingModel by asking the Provider for the current RatingActivity and passing
 * it to the modelIntent method of a held RatingModule.Companion instance. get does this on every
 * call, and the static modelIntent helper performs the delegation.
 */
package com.ralvalix.pegasus.ui.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingModule_Companion_ModelIntentFactory implements Factory<IntentRatingModel> {
  private final RatingModule.Companion module;

  private final Provider<RatingActivity> activityProvider;

  public RatingModule_Companion_ModelIntentFactory(RatingModule.Companion module,
      Provider<RatingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IntentRatingModel get() {
    return modelIntent(module, activityProvider.get());
  }

  public static RatingModule_Companion_ModelIntentFactory create(RatingModule.Companion module,
      Provider<RatingActivity> activityProvider) {
    return new RatingModule_Companion_ModelIntentFactory(module, activityProvider);
  }

  /**
   * Usable without a factory instance: given a companion and an activity, it returns whatever the
   * companion's modelIntent returns.
   */
  public static IntentRatingModel modelIntent(RatingModule.Companion instance,
      RatingActivity activity) {
    return instance.modelIntent(activity);
  }
}
