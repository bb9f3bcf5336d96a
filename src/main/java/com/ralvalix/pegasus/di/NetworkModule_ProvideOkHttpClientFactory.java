/*
 * Produces an OkHttpClient through NetworkModule.provideOkHttpClient, with the SqlPersistentStore
 * read from its provider on each get. No client is cached in this class, so repeat calls reach the
 * module method again, and checkNotNull rejects a null client with a NullPointerException.
 */
package com.ralvalix.pegasus.di;

import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<SqlPersistentStore> dbSourceProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider) {
    this.module = module;
    this.dbSourceProvider = dbSourceProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, dbSourceProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<SqlPersistentStore> dbSourceProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, dbSourceProvider);
  }

  /**
   * The static form lets a caller that already holds a store get the same null-checked client
   * without going through a provider.
   */
  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      SqlPersistentStore dbSource) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(dbSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
