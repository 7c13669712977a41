package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingUpdatePricingStrategyCompleteUpdateReducer_Impl_Factory implements Factory<PendingUpdatePricingStrategyCompleteUpdateReducer.Impl> {
  @Override
  public PendingUpdatePricingStrategyCompleteUpdateReducer.Impl get() {
    // The constructor takes no arguments, so nothing is injected here and each call returns a
    // fresh, unshared Impl.
    return new PendingUpdatePricingStrategyCompleteUpdateReducer.Impl();
  }

  public static final class InstanceHolder {
  }
}
