/*
 * Dagger factory for AppInitializer from AppInitializerModule; its annotations list no qualifier
 * or scope, and it holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.contract.initializable.AppInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppInitializerModule_ProvideAppInitializerFactory implements Factory<AppInitializer> {
  @Override
  public AppInitializer get() {
    throw null;
  }
}
