package com.galrotro.android.bulkticketsale.listing.core.logic

import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import dev.zacsweers.metro.Inject

public interface CalculateNewPriceForRiskChangeLogic {

    public operator fun invoke(
        recommendedPrice: Int?,
        minRecommendedPrice: Int?,
        maxRecommendedPrice: Int?,
        hasChangedRiskPreference: Boolean,
        currentPrice: Int?,
        riskPreference: BulkSmartPricingRiskPreference,
    ): Int?

    /**
     * Metro builds Impl through this constructor and exposes the injected risk-preference logic as
     * a public property.
     */
    @Inject
    public class Impl(
        public val calculatePriceForRiskPreferenceLogic: CalculatePriceForRiskPreferenceLogic
    ) : CalculateNewPriceForRiskChangeLogic {

        // A changed risk preference takes the price of its tier (the recommendation for MEDIUM,
        // its lower bound for LOW, its upper bound for HIGH). Otherwise, or when that tier has no
        // price, the current price stays.
        public override operator fun invoke(
            recommendedPrice: Int?,
            minRecommendedPrice: Int?,
            maxRecommendedPrice: Int?,
            hasChangedRiskPreference: Boolean,
            currentPrice: Int?,
            riskPreference: BulkSmartPricingRiskPreference,
        ): Int? {
            if (!hasChangedRiskPreference) {
                return currentPrice
            }
            return calculatePriceForRiskPreferenceLogic(
                riskPreference = riskPreference,
                mediumPrice = recommendedPrice,
                lowPrice = minRecommendedPrice,
                highPrice = maxRecommendedPrice,
            ) ?: currentPrice
        }
    }
}
