/*
 * Produces an IntentRatingModel from the current RatingActivity by passing it to the static
 * RatingModule.modelIntent. The companion variant calls the method on a held companion object
 * instead.
 */
package com.ralvalix.pegasus.ui.rating;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingModule_ModelIntentFactory implements Factory<IntentRatingModel> {
  private final Provider<RatingActivity> activityProvider;

  public RatingModule_ModelIntentFactory(Provider<RatingActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public IntentRatingModel get() {
    // The activity is obtained from the Provider on each get, so no model is cached here.
    return modelIntent(activityProvider.get());
  }

  public static RatingModule_ModelIntentFactory create(Provider<RatingActivity> activityProvider) {
    return new RatingModule_ModelIntentFactory(activityProvider);
  }

  public static IntentRatingModel modelIntent(RatingActivity activity) {
    return RatingModule.modelIntent(activity);
  }
}
