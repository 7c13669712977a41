package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.BulkPricePerTicketMode
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PreviouslyPaidPriceCollection
import com.galrotro.domain.common.model.sales.PricingStrategyType
import kotlinx.collections.immutable.persistentListOf

/**
 * Turns the session's ticket groups into events for pricing and sends them, with the session's
 * listing, to the preferences endpoint. Pricing starts from the listing's strategy when editing,
 * and otherwise empty: no price, no line items, a recommendation still loading.
 * PricingSheet.Update.Success fills these in later; the ticket groups' party details and
 * strategies come with Settings.Fetch.Success.
 */
internal suspend fun BulkTicketSaleEffects.initializeSession(
    message: BulkTicketSaleMessage.SessionInitialized,
    send: (BulkTicketSaleMessage) -> Unit,
) {
    val listing = message.response.listing
    val pricingStrategy = listing?.pricingStrategy
    val listingPrice = pricingStrategy?.pricePerTicket?.toInt()

    val prelistEvents = message.response.data.map {
        BulkTicketSaleModel.PrelistEvent.ForPricing(
            event = it.event,
            ticketGroupId = it.ticketGroupId,
            ticketIds = it.seatSetGroupingTicketIds.orEmpty(),
            pricing = BulkTicketSaleModel.EventPricing.PriceOptional(
                lineItems = persistentListOf(),
                price = listingPrice,
                originallyPaidPrice = null,
                originallyPaidPriceCollection = PreviouslyPaidPriceCollection.NONE,
                pricePerTicketMode = pricingStrategy?.pricePerTicketMode ?: BulkPricePerTicketMode.UNKNOWN,
                maxPrice = null,
                minPrice = null,
                recommendedPrice = BulkTicketSaleModel.EventPricing.PriceRecommendation.Loading,
                userManualPrice = null,
                pricingStrategyType = pricingStrategy?.pricingStrategyType ?: PricingStrategyType.STATIC,
                riskPreference = pricingStrategy?.smartPricingRiskPreference ?: BulkSmartPricingRiskPreference.MEDIUM,
                minSmartPriceFloor = null,
                maxSmartPriceFloor = null,
                selectedSmartPriceFloor = pricingStrategy?.priceFloor?.toInt(),
                // A live smart-priced listing keeps its price as the current smart price.
                currentSmartPrice = CurrentSmartPrice(
                    listingPrice.takeIf { pricingStrategy?.pricingStrategyType == PricingStrategyType.SMART_PRICING },
                ),
                sgiqPricing = null,
            ),
            partyDetails = null,
            hasBeenViewed = false,
            availablePricingStrategyTypes = emptyList(),
            defaultPricingStrategy = PricingStrategyType.STATIC,
        )
    }

    setPrelistPreferences(
        prelistEvents = prelistEvents,
        quantity = null,
        payoutMethodTypeId = null,
        listing = listing,
        sendMessage = send,
    )
}
