/*
 * Declares the Dagger Factory for PricingSheetMinimumPriceValidationFailedUpdateReducer.Impl,
 * whose get() is the point where the injection graph requests that reducer; no scope or qualifier
 * values are given.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PricingSheetMinimumPriceValidationFailedUpdateReducer_Impl_Factory implements Factory<PricingSheetMinimumPriceValidationFailedUpdateReducer.Impl> {
  @Override
  public PricingSheetMinimumPriceValidationFailedUpdateReducer.Impl get() {
    throw null;
  }
}
