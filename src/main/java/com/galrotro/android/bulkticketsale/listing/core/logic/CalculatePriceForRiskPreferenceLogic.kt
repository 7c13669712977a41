/*
 * Maps a risk preference to one of three prices that the caller supplies. The Impl holds no state.
 * CalculateNewPriceForRiskChangeLogic.Impl passes its recommendation as the medium price, its
 * lower bound as the low price and its upper bound as the high price.
 */
package com.galrotro.android.bulkticketsale.listing.core.logic

import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference

public interface CalculatePriceForRiskPreferenceLogic {

    public operator fun invoke(
        riskPreference: BulkSmartPricingRiskPreference,
        mediumPrice: Int?,
        lowPrice: Int?,
        highPrice: Int?
    ): Int?

    public class Impl : CalculatePriceForRiskPreferenceLogic {

        // Picks the price that belongs to the given risk preference.
        public override operator fun invoke(
            riskPreference: BulkSmartPricingRiskPreference,
            mediumPrice: Int?,
            lowPrice: Int?,
            highPrice: Int?
        ): Int? {
            // A null price for the chosen tier passes through as null, and the caller then keeps
            // the current price. With no else branch, any new BulkSmartPricingRiskPreference value
            // needs a branch here before this compiles.
            return when (riskPreference) {
                BulkSmartPricingRiskPreference.LOW -> lowPrice
                BulkSmartPricingRiskPreference.HIGH -> highPrice
                BulkSmartPricingRiskPreference.MEDIUM -> mediumPrice
            }
        }
    }
}
