/*
 * Creates Repository objects from a local SqlPersistentStore and a RemoteDataSource. get asks
 * mLocalDataSourceProvider and then mRemoteDataSourceProvider for one value each and passes them
 * to newInstance, so every get call builds a new Repository. create only wraps the providers and
 * fetches nothing until get runs.
 */
package com.ralvalix.pegasus.data.source;

import com.ralvalix.pegasus.data.source.db.SqlPersistentStore;
import com.ralvalix.pegasus.data.source.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<SqlPersistentStore> mLocalDataSourceProvider;

  private final Provider<RemoteDataSource> mRemoteDataSourceProvider;

  public Repository_Factory(
      Provider<SqlPersistentStore> mLocalDataSourceProvider,
      Provider<RemoteDataSource> mRemoteDataSourceProvider) {
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    this.mRemoteDataSourceProvider = mRemoteDataSourceProvider;
  }

  @Override
  public Repository get() {
    // A provider that throws stops get before any Repository is built.
    return newInstance(mLocalDataSourceProvider.get(), mRemoteDataSourceProvider.get());
  }

  public static Repository_Factory create(
      Provider<SqlPersistentStore> mLocalDataSourceProvider,
      Provider<RemoteDataSource> mRemoteDataSourceProvider) {
    return new Repository_Factory(mLocalDataSourceProvider, mRemoteDataSourceProvider);
  }

  public static Repository newInstance(
      SqlPersistentStore mLocalDataSource,
      RemoteDataSource mRemoteDataSource) {
    return new Repository(mLocalDataSource, mRemoteDataSource);
  }
}
