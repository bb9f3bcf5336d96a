/*
 * Dagger factory for RemoteDataSource: it keeps five providers and, on each get(), reads them all
 * and passes the values to newInstance, which constructs a new RemoteDataSource. The socket and
 * the SQL store arrive through providers, so whether they are shared between data sources depends
 * on how those providers are bound.
 */
package com.ralvalix.pegasus.data.source.remote;

import com.google.gson.Gson;
import com.ralvalix.pegasus.data.network.AppApi;
import com.ralvalix.pegasus.data.network.MenuApi;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  private final Provider<AppApi> appApiProvider;

  private final Provider<MenuApi> menuApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed as the concrete QUpSocketImpl class, which QUpSocketImpl_Factory constructs directly, so
   * the data source depends on that class rather than an abstraction.
   */
  private final Provider<QUpSocketImpl> socketProvider;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  public RemoteDataSource_Factory(
      Provider<AppApi> appApiProvider,
      Provider<MenuApi> menuApiProvider,
      Provider<Gson> gsonProvider,
      Provider<QUpSocketImpl> socketProvider,
      Provider<SqlPersistentStore> dbSourceProvider) {
    this.appApiProvider = appApiProvider;
    this.menuApiProvider = menuApiProvider;
    this.gsonProvider = gsonProvider;
    this.socketProvider = socketProvider;
    this.dbSourceProvider = dbSourceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Provider reads follow the RemoteDataSource constructor's argument order, and an exception
    // from any provider aborts the call before construction.
    return newInstance(appApiProvider.get(), menuApiProvider.get(), gsonProvider.get(), socketProvider.get(), dbSourceProvider.get());
  }

  public static RemoteDataSource_Factory create(
      Provider<AppApi> appApiProvider,
      Provider<MenuApi> menuApiProvider,
      Provider<Gson> gsonProvider,
      Provider<QUpSocketImpl> socketProvider,
      Provider<SqlPersistentStore> dbSourceProvider) {
    return new RemoteDataSource_Factory(appApiProvider, menuApiProvider, gsonProvider, socketProvider, dbSourceProvider);
  }

  public static RemoteDataSource newInstance(
      AppApi appApi,
      MenuApi menuApi,
      Gson gson,
      QUpSocketImpl socket,
      SqlPersistentStore dbSource) {
    return new RemoteDataSource(appApi, menuApi, gson, socket, dbSource);
  }
}
