/*
 * Dagger Factory that assembles PricingSheetUpdateSuccessUpdateReducer.Impl from two Provider-held
 * dependencies, a BulkTicketSaleEffects and a CalculatePriceForRiskPreferenceLogic, resolving both
 * only when get() is called.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update;

import com.galrotro.android.bulkticketsale.listing.core.logic.CalculatePriceForRiskPreferenceLogic;
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PricingSheetUpdateSuccessUpdateReducer_Impl_Factory implements Factory<PricingSheetUpdateSuccessUpdateReducer.Impl> {
  /**
   * Resolved first in get(), because Java evaluates arguments left to right, and supplies Impl's
   * first constructor argument.
   */
  private final Provider<BulkTicketSaleEffects> effectsProvider;

  /**
   * Resolved second in get() and supplies Impl's second constructor argument.
   */
  private final Provider<CalculatePriceForRiskPreferenceLogic> calculatePriceForRiskPreferenceLogicProvider;

  /**
   * Stores both providers without calling them, so creating the factory builds no dependencies;
   * the parameter order, effects first, matches the order get() passes them to Impl.
   */
  public PricingSheetUpdateSuccessUpdateReducer_Impl_Factory(
      Provider<BulkTicketSaleEffects> effectsProvider,
      Provider<CalculatePriceForRiskPreferenceLogic> calculatePriceForRiskPreferenceLogicProvider) {
    this.effectsProvider = effectsProvider;
    this.calculatePriceForRiskPreferenceLogicProvider = calculatePriceForRiskPreferenceLogicProvider;
  }

  @Override
  public PricingSheetUpdateSuccessUpdateReducer.Impl get() {
    // Each call returns a fresh Impl built from the providers' current instances.
    return new PricingSheetUpdateSuccessUpdateReducer.Impl(effectsProvider.get(), calculatePriceForRiskPreferenceLogicProvider.get());
  }

  public static final class InstanceHolder {
  }
}
