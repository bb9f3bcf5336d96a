/*
 * Creates QUpNotificationManager objects from the Application and a BusProvider. get asks
 * contextProvider and then busProvider for a value and passes both to newInstance, so each get
 * call yields a new manager. newInstance can also be called with values already in hand, and
 * create only wraps the two providers without fetching anything.
 */
package com.ralvalix.pegasus.data.source;

import android.app.Application;

import com.mivitra.lib.library.BusProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QUpNotificationManager_Factory implements Factory<QUpNotificationManager> {
  private final Provider<Application> contextProvider;

  private final Provider<BusProvider> busProvider;

  public QUpNotificationManager_Factory(
      Provider<Application> contextProvider,
      Provider<BusProvider> busProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
  }

  @Override
  public QUpNotificationManager get() {
    return newInstance(contextProvider.get(), busProvider.get());
  }

  public static QUpNotificationManager_Factory create(
      Provider<Application> contextProvider,
      Provider<BusProvider> busProvider) {
    return new QUpNotificationManager_Factory(contextProvider, busProvider);
  }

  public static QUpNotificationManager newInstance(Application context, BusProvider bus) {
    return new QUpNotificationManager(context, bus);
  }
}
