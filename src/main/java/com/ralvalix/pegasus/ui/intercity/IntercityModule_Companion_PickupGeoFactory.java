/*
 * Supplies the pickup geo string by calling pickupGeo on a held IntercityModule.Companion
 * instance, passing the activity obtained from activityProvider. Every get call fetches the
 * activity again and recomputes the string; nothing is cached.
 */
package com.ralvalix.pegasus.ui.intercity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntercityModule_Companion_PickupGeoFactory implements Factory<String> {
  private final IntercityModule.Companion module;

  private final Provider<IntercityActivity> activityProvider;

  public IntercityModule_Companion_PickupGeoFactory(IntercityModule.Companion module,
      Provider<IntercityActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return pickupGeo(module, activityProvider.get());
  }

  public static IntercityModule_Companion_PickupGeoFactory create(IntercityModule.Companion module,
      Provider<IntercityActivity> activityProvider) {
    return new IntercityModule_Companion_PickupGeoFactory(module, activityProvider);
  }

  public static String pickupGeo(IntercityModule.Companion instance, IntercityActivity activity) {
    // A null from the companion's pickupGeo becomes a NullPointerException with this message
    // instead of reaching the fragment.
    return Preconditions.checkNotNull(instance.pickupGeo(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
