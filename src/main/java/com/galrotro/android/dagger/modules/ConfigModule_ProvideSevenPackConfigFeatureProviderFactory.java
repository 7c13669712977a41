/*
 * Exposes SevenpackConfigFeatureProvider to the Dagger graph as an unscoped, unqualified binding,
 * which Dagger reads through this factory's get method whenever the type is requested.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.debug.SevenpackConfigFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_ProvideSevenPackConfigFeatureProviderFactory implements Factory<SevenpackConfigFeatureProvider> {
  @Override
  public SevenpackConfigFeatureProvider get() {
    throw null;
  }
}
