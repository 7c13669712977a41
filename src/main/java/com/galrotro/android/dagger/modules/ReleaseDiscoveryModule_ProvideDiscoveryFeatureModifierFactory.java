/*
 * Dagger factory for DiscoveryFeatureModifier in the release discovery module: components call
 * get() for that type, and the metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.discovery.DiscoveryFeatureModifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseDiscoveryModule_ProvideDiscoveryFeatureModifierFactory implements Factory<DiscoveryFeatureModifier> {
  @Override
  public DiscoveryFeatureModifier get() {
    throw null;
  }
}
