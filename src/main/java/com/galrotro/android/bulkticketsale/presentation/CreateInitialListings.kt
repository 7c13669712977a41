/*
 * Builds one bulk listings request from the prelist events and the user's preference selections,
 * sends it through the repository and reports the result as a message. Every event becomes one
 * listing entry. All entries share the payout method, display currency and split type, while
 * ticket ids, the smart-pricing flag and pricing come from each event's ticket group. `send` gets
 * exactly one message once `createListings` returns.
 */
package com.galrotro.android.bulkticketsale.presentation

import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.data.repository.BulkTicketSaleRepositoryImpl
import com.galrotro.domain.common.model.sales.BulkPricingStrategy
import com.galrotro.domain.common.model.sales.BulkUserListingRequest
import com.galrotro.domain.common.model.sales.BulkUserListingsRequest
import java.math.BigDecimal

internal suspend fun BulkTicketSaleEffects.createInitialListings(
    selectedPayoutMethodTypeId: String,
    preferenceSelections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    smartPricingOfferedByTicketGroupId: Map<String, Boolean>,
    preferenceParams: BulkTicketSaleModel.Loaded.Preferences.Params,
    send: (BulkTicketSaleMessage) -> Unit,
) {
    // The cast needs `repository` to be a `BulkTicketSaleRepositoryImpl` at runtime; any other
    // implementation throws `ClassCastException` before the request is built.
    val repo = repository as BulkTicketSaleRepositoryImpl

    // Each selected seat position is looked up in the ticket id table of the event's group. A
    // position with no entry is dropped, and a group with no table drops all of its positions. The
    // id lists that remain are joined, so positions [0, 2] against the table {0: [a, b], 2: [c]}
    // give [a, b, c]. A missing price becomes zero, while a missing split option, smart-pricing
    // entry or price floor stays null.
    val listingsRequest = BulkUserListingsRequest(
        selectedPayoutMethodTypeId = selectedPayoutMethodTypeId,
        selectedCurrencyCode = preferenceSelections.displayCurrency,
        listings = prelistEvents.map { event ->
            BulkUserListingRequest(
                ticketGroupId = event.ticketGroupId,
                splitType = preferenceSelections.splitOption?.type,
                wasSmartPricingOffered = smartPricingOfferedByTicketGroupId[event.ticketGroupId],
                previouslyPaidPricePerTicket = event.pricing.originallyPaidPrice?.toBigDecimal(),
                ticketIds = preferenceSelections.seatSelection.ticketPositionIds.mapNotNull { pos ->
                    preferenceParams.ticketIdsByGroupAndPosition[event.ticketGroupId]?.get(pos)
                }.flatten(),
                pricingStrategy = BulkPricingStrategy(
                    pricePerTicketMode = event.pricing.pricePerTicketMode,
                    pricingStrategyType = event.pricing.pricingStrategyType,
                    pricePerTicket = event.pricing.price?.toBigDecimal() ?: BigDecimal.ZERO,
                    smartPricingRiskPreference = event.pricing.riskPreference,
                    priceFloor = event.pricing.selectedSmartPriceFloor?.toBigDecimal(),
                    currencyCode = null,
                ),
            )
        },
    )

    // Right carries the created listings into `ListingsInitialized`; Left passes the failure on
    // unchanged in `FailedToInitializeListings`.
    repo.createListings(listingsRequest).let {
        when (it) {
            is Either.Right -> send(BulkTicketSaleMessage.Pending.ListingsInitialized(it.b))
            is Either.Left -> send(BulkTicketSaleMessage.Pending.FailedToInitializeListings(it.a))
        }
    }
}
