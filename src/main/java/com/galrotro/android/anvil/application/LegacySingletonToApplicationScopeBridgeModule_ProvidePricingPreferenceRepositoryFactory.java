/*
 * Dagger Factory for PricingPreferenceRepository from the pricing core package. The bridge module
 * binds it without a qualifier or scope, and a component obtains it through get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.pricing.core.repository.PricingPreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvidePricingPreferenceRepositoryFactory implements Factory<PricingPreferenceRepository> {
  @Override
  public PricingPreferenceRepository get() {
    throw null;
  }
}
