/*
 * Dagger factory for DevelopmentFlagsConfigFeatureProvider from ConfigModule; its annotations list
 * no qualifier or scope, and get() uses no fields or providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.debug.DevelopmentFlagsConfigFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigModule_ProvideDevelopmentFlagsConfigFeatureProviderFactory implements Factory<DevelopmentFlagsConfigFeatureProvider> {
  @Override
  public DevelopmentFlagsConfigFeatureProvider get() {
    throw null;
  }
}
