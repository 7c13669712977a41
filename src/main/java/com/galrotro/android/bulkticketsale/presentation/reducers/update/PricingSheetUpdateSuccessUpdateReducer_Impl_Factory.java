package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PricingSheetUpdateSuccessUpdateReducer_Impl_Factory implements Factory<PricingSheetUpdateSuccessUpdateReducer.Impl> {
  @Override
  public PricingSheetUpdateSuccessUpdateReducer.Impl get() {
    // The constructor takes no arguments, so nothing is injected here and each call returns a
    // fresh Impl.
    return new PricingSheetUpdateSuccessUpdateReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
