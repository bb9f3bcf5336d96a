package com.mivitra.lib.library;

import dagger.internal.Factory;

public final class LifecycleTracker_Factory implements Factory<LifecycleTracker> {
  public LifecycleTracker_Factory() {
  }

  @Override
  public LifecycleTracker get() {
    return newInstance();
  }

  public static LifecycleTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LifecycleTracker newInstance() {
    return new LifecycleTracker();
  }

  private static final class InstanceHolder {
    private static final LifecycleTracker_Factory INSTANCE = new LifecycleTracker_Factory();
  }
}
