/*
 * Dagger factory for QUpSocketImpl that holds six providers, one per constructor argument. get()
 * reads every provider in constructor order and passes the values to newInstance, which calls the
 * constructor, so each call yields a new socket object. create and newInstance let callers build
 * the factory, or the object, without going through get().
 */
package com.ralvalix.pegasus.data.source.remote;

import android.app.Application;

import com.google.gson.Gson;
import com.mivitra.lib.library.BusProvider;
import com.ralvalix.pegasus.data.source.QUpNotificationManager;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QUpSocketImpl_Factory implements Factory<QUpSocketImpl> {
  private final Provider<Application> contextProvider;

  private final Provider<QUpNotificationManager> notificationProvider;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public QUpSocketImpl_Factory(
      Provider<Application> contextProvider,
      Provider<QUpNotificationManager> notificationProvider,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<BusProvider> busProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.contextProvider = contextProvider;
    this.notificationProvider = notificationProvider;
    this.dbSourceProvider = dbSourceProvider;
    this.busProvider = busProvider;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public QUpSocketImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in this fixed order; an
    // exception from one provider stops the call before later providers are read and before the
    // constructor runs.
    return newInstance(contextProvider.get(), notificationProvider.get(), dbSourceProvider.get(), busProvider.get(), gsonProvider.get(), httpClientProvider.get());
  }

  public static QUpSocketImpl_Factory create(
      Provider<Application> contextProvider,
      Provider<QUpNotificationManager> notificationProvider,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<BusProvider> busProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new QUpSocketImpl_Factory(contextProvider, notificationProvider, dbSourceProvider, busProvider, gsonProvider, httpClientProvider);
  }

  /**
   * Takes already resolved values, so a caller holding its own instances can construct the socket
   * without any providers.
   */
  public static QUpSocketImpl newInstance(
      Application context,
      QUpNotificationManager notification,
      SqlPersistentStore dbSource,
      BusProvider bus,
      Gson gson,
      OkHttpClient httpClient) {
    return new QUpSocketImpl(context, notification, dbSource, bus, gson, httpClient);
  }
}
