/*
 * Builds a pricing-strategy update for each prelist event, all aimed at the same listing, sends
 * them as one request through the repository and reports only whether it succeeded.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.BulkPricingStrategy
import com.galrotro.domain.common.model.sales.BulkUpdatePricingStrategyRequest
import com.galrotro.domain.common.model.sales.BulkUpdatePricingStrategyUpdate
import java.math.BigDecimal

internal suspend fun BulkTicketSaleEffects.updateListingPricingStrategy(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    listingId: String,
    preferenceSelections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    sendMessage: (BulkTicketSaleMessage) -> Unit,
) {
    // Each event's pricing is copied field by field, and the currency comes from the shared
    // display-currency selection, so every update uses the same currency code; a missing price
    // becomes zero, while a missing smart price floor stays null.
    val updates = prelistEvents.map { prelistEvent ->
        val pricingStrategy = BulkPricingStrategy(
            pricePerTicketMode = prelistEvent.pricing.pricePerTicketMode,
            pricingStrategyType = prelistEvent.pricing.pricingStrategyType,
            pricePerTicket = prelistEvent.pricing.price?.toLong()
                ?.let { BigDecimal.valueOf(it) } ?: BigDecimal.ZERO,
            smartPricingRiskPreference = prelistEvent.pricing.riskPreference,
            priceFloor = prelistEvent.pricing.selectedSmartPriceFloor?.toLong()
                ?.let { BigDecimal.valueOf(it) },
            currencyCode = preferenceSelections.displayCurrency.code
        )

        BulkUpdatePricingStrategyUpdate(
            listingId = listingId,
            pricingStrategy = pricingStrategy
        )
    }

    val request = BulkUpdatePricingStrategyRequest(updates)

    val result = repository.updateListingPricingStrategy(request = request)
    // On failure the caller gets FailedToInitializeListings, while on success the response data is
    // dropped and only UpdatePricingStrategyComplete is sent.
    result
        .fold(
            ifLeft = { failure ->
                sendMessage(
                    BulkTicketSaleMessage.Pending.FailedToInitializeListings(
                        failure = failure
                    )
                )
            },
            ifRight = {
                sendMessage(BulkTicketSaleMessage.Pending.UpdatePricingStrategyComplete)
            }
        )


}
