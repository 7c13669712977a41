/*
 * Dagger Factory that builds PendingUpdatePricingStrategyCompleteUpdateReducer.Impl from a single
 * BulkTicketSaleTrackerEffects dependency held behind a Provider rather than as a ready instance.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PendingUpdatePricingStrategyCompleteUpdateReducer_Impl_Factory implements Factory<PendingUpdatePricingStrategyCompleteUpdateReducer.Impl> {
  /**
   * Final, so the source of tracker effects stays fixed for the whole life of this factory.
   */
  private final Provider<BulkTicketSaleTrackerEffects> trackerEffectsProvider;

  /**
   * Only stores the provider; no tracker effects object is requested until get() runs, so
   * constructing this factory creates no dependency instance.
   */
  public PendingUpdatePricingStrategyCompleteUpdateReducer_Impl_Factory(
      Provider<BulkTicketSaleTrackerEffects> trackerEffectsProvider) {
    this.trackerEffectsProvider = trackerEffectsProvider;
  }

  @Override
  public PendingUpdatePricingStrategyCompleteUpdateReducer.Impl get() {
    // Each call returns a fresh, unshared Impl built from the provider's current instance.
    return new PendingUpdatePricingStrategyCompleteUpdateReducer.Impl(trackerEffectsProvider.get());
  }

  public static final class InstanceHolder {
  }
}
