/*
 * Builds an AppApi from NetworkModule.appApi, passing it a SqlPersistentStore, an OkHttpClient and
 * a GsonBuilder. Through get, all three come from providers that are read anew on each call, and
 * no AppApi is held here, so each get calls the module method again. The static appApi serves
 * callers that already hold the values, and a null return surfaces as a NullPointerException with
 * the message below.
 */
package com.ralvalix.pegasus.di;

import com.google.gson.GsonBuilder;
import com.ralvalix.pegasus.data.network.AppApi;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_AppApiFactory implements Factory<AppApi> {
  private final NetworkModule module;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonBuilder> builderProvider;

  public NetworkModule_AppApiFactory(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonBuilder> builderProvider) {
    this.module = module;
    this.dbSourceProvider = dbSourceProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public AppApi get() {
    // The provider order follows the module method's parameters, so the store is fetched first and
    // a failing store provider means no client or builder is requested.
    return appApi(module, dbSourceProvider.get(), clientProvider.get(), builderProvider.get());
  }

  public static NetworkModule_AppApiFactory create(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonBuilder> builderProvider) {
    return new NetworkModule_AppApiFactory(module, dbSourceProvider, clientProvider, builderProvider);
  }

  public static AppApi appApi(
      NetworkModule instance,
      SqlPersistentStore dbSource,
      OkHttpClient client,
      GsonBuilder builder) {
    // It throws rather than returning null, so nothing downstream has to handle a missing AppApi.
    return Preconditions.checkNotNull(instance.appApi(dbSource, client, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
