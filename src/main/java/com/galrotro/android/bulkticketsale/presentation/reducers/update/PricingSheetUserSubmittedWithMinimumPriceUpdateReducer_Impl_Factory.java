/*
 * Declares the Dagger Factory bound to
 * PricingSheetUserSubmittedWithMinimumPriceUpdateReducer.Impl, reached through get() whenever the
 * injection graph needs that reducer; its scope and qualifier metadata carry no values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PricingSheetUserSubmittedWithMinimumPriceUpdateReducer_Impl_Factory implements Factory<PricingSheetUserSubmittedWithMinimumPriceUpdateReducer.Impl> {
  @Override
  public PricingSheetUserSubmittedWithMinimumPriceUpdateReducer.Impl get() {
    throw null;
  }
}
