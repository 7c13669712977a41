/*
 * Holds a market price and up to three optional opening prices for a quantity-and-currency
 * selection, and returns the opening price for a given risk preference.
 */
package com.galrotro.android.bulkticketsale.listing.core

import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference

data class SgiqPricing(
    val selection: SgiqSelection,
    val marketPrice: Int,
    val lowRiskOpeningPrice: Int?,
    val mediumRiskOpeningPrice: Int?,
    val highRiskOpeningPrice: Int?,
) {
    /**
     * Null when that risk level has no opening price, whereas marketPrice is never null.
     */
    fun openingPriceFor(riskPreference: BulkSmartPricingRiskPreference): Int? = when (riskPreference) {
        BulkSmartPricingRiskPreference.LOW -> lowRiskOpeningPrice
        BulkSmartPricingRiskPreference.MEDIUM -> mediumRiskOpeningPrice
        BulkSmartPricingRiskPreference.HIGH -> highRiskOpeningPrice
    }
}
