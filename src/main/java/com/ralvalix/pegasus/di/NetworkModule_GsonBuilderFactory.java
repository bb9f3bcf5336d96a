/*
 * Supplies a GsonBuilder by calling NetworkModule.gsonBuilder on each get with nothing cached, so
 * each call reaches the module again; a null result throws a NullPointerException carrying the
 * message below.
 */
package com.ralvalix.pegasus.di;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_GsonBuilderFactory implements Factory<GsonBuilder> {
  private final NetworkModule module;

  public NetworkModule_GsonBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    return gsonBuilder(module);
  }

  public static NetworkModule_GsonBuilderFactory create(NetworkModule module) {
    return new NetworkModule_GsonBuilderFactory(module);
  }

  public static GsonBuilder gsonBuilder(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.gsonBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
