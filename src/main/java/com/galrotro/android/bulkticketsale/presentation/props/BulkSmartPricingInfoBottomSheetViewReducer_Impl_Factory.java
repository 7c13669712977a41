/*
 * Dagger Factory for BulkSmartPricingInfoBottomSheetViewReducer.Impl: get() resolves no
 * dependencies and returns a newly constructed Impl from the no-argument constructor each time,
 * and because the factory stores nothing, repeated requests never share an instance.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BulkSmartPricingInfoBottomSheetViewReducer_Impl_Factory implements Factory<BulkSmartPricingInfoBottomSheetViewReducer.Impl> {
  @Override
  public BulkSmartPricingInfoBottomSheetViewReducer.Impl get() {
    return new BulkSmartPricingInfoBottomSheetViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
