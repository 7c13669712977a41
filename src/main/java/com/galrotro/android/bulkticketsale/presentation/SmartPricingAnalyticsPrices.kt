package com.galrotro.android.bulkticketsale.presentation

import java.math.BigDecimal

/**
 * The prices chosen with Smart Pricing.
 */
internal data class SmartPricingAnalyticsPrices(
    /**
     * The market price, or the recommended price when no market price treatment applies.
     */
    val marketPrice: BigDecimal?,
    /**
     * The approximate opening price, only set when a market price treatment applies.
     */
    val approximateOpeningPrice: BigDecimal?,
) {
    companion object {
        @JvmField
        val NONE = SmartPricingAnalyticsPrices(null, null)
    }
}
