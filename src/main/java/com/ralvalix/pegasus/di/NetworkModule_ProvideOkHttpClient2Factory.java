/*
 * Supplies an OkHttpClient from NetworkModule.provideOkHttpClient2, given a SqlPersistentStore
 * that is fetched from its provider on every get. No client is kept here, so each get calls the
 * module method once more, and a null client makes checkNotNull throw a NullPointerException.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClient2Factory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  public NetworkModule_ProvideOkHttpClient2Factory(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider) {
    this.module = module;
    this.dbSourceProvider = dbSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    // The store is fetched before the module is called, so a failing store provider stops the
    // client from being built.
    return provideOkHttpClient2(module, dbSourceProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClient2Factory create(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider) {
    return new NetworkModule_ProvideOkHttpClient2Factory(module, dbSourceProvider);
  }

  public static OkHttpClient provideOkHttpClient2(
      NetworkModule instance,
      SqlPersistentStore dbSource) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient2(dbSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
