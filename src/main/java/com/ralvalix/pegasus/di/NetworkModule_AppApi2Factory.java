/*
 * Supplies a MenuApi by handing a SqlPersistentStore, an OkHttpClient and a GsonBuilder to
 * NetworkModule.appApi2. Through get, all three are fetched from their providers on each call and
 * nothing is kept, so every get reaches the module method again. The static appApi2 takes ready
 * values for callers that already hold them, and a null result becomes a NullPointerException.
 */
package com.ralvalix.pegasus.di;

import com.google.gson.GsonBuilder;
import com.ralvalix.pegasus.data.network.MenuApi;
import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_AppApi2Factory implements Factory<MenuApi> {
  private final NetworkModule module;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonBuilder> builderProvider;

  public NetworkModule_AppApi2Factory(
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
  public MenuApi get() {
    // The providers are read in the module method's parameter order: store, client, then builder;
    // a provider that throws stops the call before the module is reached.
    return appApi2(module, dbSourceProvider.get(), clientProvider.get(), builderProvider.get());
  }

  public static NetworkModule_AppApi2Factory create(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<GsonBuilder> builderProvider) {
    return new NetworkModule_AppApi2Factory(module, dbSourceProvider, clientProvider, builderProvider);
  }

  public static MenuApi appApi2(
      NetworkModule instance,
      SqlPersistentStore dbSource,
      OkHttpClient client,
      GsonBuilder builder) {
    // checkNotNull throws with this message instead of letting a null MenuApi reach anything that
    // depends on it.
    return Preconditions.checkNotNull(instance.appApi2(dbSource, client, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
