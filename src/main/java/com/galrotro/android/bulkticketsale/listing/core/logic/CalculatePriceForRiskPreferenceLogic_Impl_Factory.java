/*
 * Dagger factory for CalculatePriceForRiskPreferenceLogic.Impl, a dependency-free class whose
 * no-argument constructor is all that get() needs.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalculatePriceForRiskPreferenceLogic_Impl_Factory implements Factory<CalculatePriceForRiskPreferenceLogic.Impl> {
  @Override
  public CalculatePriceForRiskPreferenceLogic.Impl get() {
    // Nothing is cached: two get() calls yield two distinct Impl objects, since the empty scope
    // metadata marks the binding as unscoped.
    return new CalculatePriceForRiskPreferenceLogic.Impl();
  }

  public static final class InstanceHolder {
  }
}
