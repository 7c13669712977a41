/*
 * Dagger Factory for BulkPriceFloorBottomSheetViewReducer.Impl: with no dependencies to resolve,
 * get() creates a new Impl through the no-argument constructor on every call, and the factory
 * keeps no field or cache, so each request yields a distinct object.
 */
package com.galrotro.android.bulkticketsale.presentation.props;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BulkPriceFloorBottomSheetViewReducer_Impl_Factory implements Factory<BulkPriceFloorBottomSheetViewReducer.Impl> {
  @Override
  public BulkPriceFloorBottomSheetViewReducer.Impl get() {
    return new BulkPriceFloorBottomSheetViewReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
