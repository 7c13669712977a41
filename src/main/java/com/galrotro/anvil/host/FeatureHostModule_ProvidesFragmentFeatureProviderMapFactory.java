/*
 * Dagger factory for FeatureHostModule's map from String keys to FragmentFeatureProvider values,
 * registered as unscoped and unqualified, with raw and unchecked warnings suppressed for the whole
 * class.
 */
package com.galrotro.anvil.host;

import com.galrotro.di.feature.FragmentFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureHostModule_ProvidesFragmentFeatureProviderMapFactory implements Factory<Map<String, FragmentFeatureProvider<?, ?, ?>>> {
  // The values are wildcard-typed in all three type arguments, so a caller has to cast a provider
  // to concrete types before using them.
  @Override
  public Map<String, FragmentFeatureProvider<?, ?, ?>> get() {
    throw null;
  }
}
