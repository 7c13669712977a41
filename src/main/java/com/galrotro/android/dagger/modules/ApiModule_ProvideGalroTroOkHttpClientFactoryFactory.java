/*
 * Dagger factory for GalroTroOkHttpClientFactory, binding the client factory itself rather than a
 * client; it is unqualified, unscoped and holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.networking.di.factory.GalroTroOkHttpClientFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideGalroTroOkHttpClientFactoryFactory implements Factory<GalroTroOkHttpClientFactory> {
  @Override
  public GalroTroOkHttpClientFactory get() {
    throw null;
  }
}
