/*
 * Dagger factory for a Set<FeatureFlag> binding; injection sites receive the whole set as one
 * value through get(), with no qualifier or scope, since the metadata is empty.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.domain.common.constraint.FeatureFlag;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideFeatureFlagsFactory implements Factory<Set<FeatureFlag>> {
  @Override
  public Set<FeatureFlag> get() {
    throw null;
  }
}
