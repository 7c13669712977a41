/*
 * Builds the Smart Pricing analytics prices for one event. It takes the market price and the
 * approximate opening price when a market price treatment applies, and the recommended price
 * otherwise.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent

/**
 * Returns NONE when the model is not Loaded or the index is outside the event list.
 */
internal fun BulkTicketSaleModel.smartPricingAnalyticsPrices(index: Int): SmartPricingAnalyticsPrices = when (this) {
    is Loaded -> prelistEvents.getOrNull(index)?.let { smartPricingAnalyticsPrices(it) }
    else -> null
} ?: SmartPricingAnalyticsPrices.NONE

internal fun Loaded.smartPricingAnalyticsPrices(event: PrelistEvent): SmartPricingAnalyticsPrices {
    // Calls smartModeMarketPriceTreatment directly, so the event's pricing strategy type is not
    // checked here.
    val treatment = smartModeMarketPriceTreatment(
        event = event,
        flag = marketPriceFlag,
        listing = listing,
        selection = preferences.selections.sgiqSelection,
    )
    return when (treatment) {
        is MarketPriceTreatment.Off,
        is MarketPriceTreatment.Pending,
        -> {
            SmartPricingAnalyticsPrices(
                marketPrice = event.pricing.recommendedPrice.withRecommendationOrNull()?.recommendedPrice?.toBigDecimal(),
                approximateOpeningPrice = null,
            )
        }

        is MarketPriceTreatment.Treatment -> {
            val marketPrice = treatment.sgiqPricing.marketPrice!!.toBigDecimal()
            // The opening price depends on the event's risk preference and may be null.
            val approximateOpeningPrice = treatment.sgiqPricing.openingPriceFor(event.pricing.riskPreference)?.toBigDecimal()
            SmartPricingAnalyticsPrices(
                marketPrice = marketPrice,
                approximateOpeningPrice = approximateOpeningPrice,
            )
        }
    }
}
