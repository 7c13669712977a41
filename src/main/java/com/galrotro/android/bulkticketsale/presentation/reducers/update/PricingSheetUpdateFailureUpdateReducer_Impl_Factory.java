/*
 * Declares the Dagger Factory bound to PricingSheetUpdateFailureUpdateReducer.Impl, reached
 * through get() by the injection graph; its scope and qualifier metadata annotations carry no
 * values.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PricingSheetUpdateFailureUpdateReducer_Impl_Factory implements Factory<PricingSheetUpdateFailureUpdateReducer.Impl> {
  @Override
  public PricingSheetUpdateFailureUpdateReducer.Impl get() {
    throw null;
  }
}
