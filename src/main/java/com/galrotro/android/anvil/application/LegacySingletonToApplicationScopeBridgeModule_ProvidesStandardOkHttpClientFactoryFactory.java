/*
 * Exposes the networking package's OkHttp client factory as a Dagger binding. The static
 * providesStandardOkHttpClientFactory method fetches it from the bridge module's container via
 * getClientFactory() and runs Dagger's provision null check on it.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the GalroTroOkHttpClientFactory binding, with no qualifier and no scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidesStandardOkHttpClientFactoryFactory implements Factory<GalroTroOkHttpClientFactory> {
  @Override
  public GalroTroOkHttpClientFactory get() {
    providesStandardOkHttpClientFactory(null);
    throw null;
  }

  /**
   * The module instance must be non-null. A null from getClientFactory() fails
   * checkNotNullFromProvides with an exception, so any value this method returns is non-null.
   */
  public static GalroTroOkHttpClientFactory providesStandardOkHttpClientFactory(
      LegacySingletonToApplicationScopeBridgeModule instance) {
    GalroTroOkHttpClientFactory clientFactory = instance.getContainer().getClientFactory();
    Preconditions.checkNotNullFromProvides(clientFactory);
    return clientFactory;
  }
}
