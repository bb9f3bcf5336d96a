/*
 * Supplies LocationModel instances, which need no dependencies; create() always hands out the one
 * shared factory, while each get() still constructs a new model.
 */
package com.ralvalix.pegasus.ui.location;

import dagger.internal.Factory;

public final class LocationModel_Factory implements Factory<LocationModel> {
  public LocationModel_Factory() {
  }

  @Override
  public LocationModel get() {
    return newInstance();
  }

  public static LocationModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationModel newInstance() {
    return new LocationModel();
  }

  private static final class InstanceHolder {
    private static final LocationModel_Factory INSTANCE = new LocationModel_Factory();
  }
}
