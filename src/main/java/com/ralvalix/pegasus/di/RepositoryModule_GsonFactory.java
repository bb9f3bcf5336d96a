/*
 * Supplies a Gson from RepositoryModule.gson on each get, with no caching in this class; a null
 * return becomes a NullPointerException carrying the message below, so consumers never see null.
 */
package com.ralvalix.pegasus.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_GsonFactory implements Factory<Gson> {
  private final RepositoryModule module;

  public RepositoryModule_GsonFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static RepositoryModule_GsonFactory create(RepositoryModule module) {
    return new RepositoryModule_GsonFactory(module);
  }

  public static Gson gson(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
