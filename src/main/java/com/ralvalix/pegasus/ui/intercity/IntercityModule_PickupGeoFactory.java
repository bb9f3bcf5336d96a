/*
 * Supplies the pickup geo string by calling the static IntercityModule.pickupGeo with the activity
 * from activityProvider, recomputing it on every get. It differs from the companion-based factory
 * only in calling a static method rather than one on a held module instance.
 */
package com.ralvalix.pegasus.ui.intercity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntercityModule_PickupGeoFactory implements Factory<String> {
  private final Provider<IntercityActivity> activityProvider;

  public IntercityModule_PickupGeoFactory(Provider<IntercityActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return pickupGeo(activityProvider.get());
  }

  public static IntercityModule_PickupGeoFactory create(Provider<IntercityActivity> activityProvider) {
    return new IntercityModule_PickupGeoFactory(activityProvider);
  }

  public static String pickupGeo(IntercityActivity activity) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(IntercityModule.pickupGeo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
