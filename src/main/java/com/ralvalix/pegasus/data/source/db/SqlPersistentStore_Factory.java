/*
 * Dagger factory for SqlPersistentStore: get() reads the Application provider on every call and
 * hands the value to newInstance, so each call constructs a new store.
 */
package com.ralvalix.pegasus.data.source.db;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqlPersistentStore_Factory implements Factory<SqlPersistentStore> {
  private final Provider<Application> contextProvider;

  /**
   * Only stores the provider; no Application is read until get() is called.
   */
  public SqlPersistentStore_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlPersistentStore get() {
    return newInstance(contextProvider.get());
  }

  public static SqlPersistentStore_Factory create(Provider<Application> contextProvider) {
    return new SqlPersistentStore_Factory(contextProvider);
  }

  public static SqlPersistentStore newInstance(Application context) {
    return new SqlPersistentStore(context);
  }
}
