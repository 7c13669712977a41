/*
 * Applies a successful pricing-sheet response to a loaded bulk-sale model. Each ticket group in
 * the response is merged into its matching prelist event: limits, recommendations and smart-floor
 * bounds come from the response, user choices stay from the model, and SGIQ pricing is chosen by
 * sgiqPricingFor. The merged events are folded back into the model's list, and events that were at
 * market price before the update and have no SGIQ pricing get a price recalculated from their risk
 * preference and the new recommendation. The result and a flag saying whether anything was
 * repriced go to withMarketPrice.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.listing.core.SgiqPricing
import com.galrotro.android.bulkticketsale.listing.core.SgiqSelection
import com.galrotro.android.bulkticketsale.listing.core.logic.CalculatePriceForRiskPreferenceLogic
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.PricingSheet
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing.PriceRecommendation
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent
import com.galrotro.android.bulkticketsale.presentation.isAtMarketPrice
import com.galrotro.android.bulkticketsale.presentation.withMarketPrice
import com.galrotro.domain.common.model.sales.BulkSgiqPriceRecommendation
import com.galrotro.kotlin.extensions.copyWithUpdatedItems
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import java.math.RoundingMode
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import oolong.Next

public fun interface PricingSheetUpdateSuccessUpdateReducer : UpdateReducer<PricingSheet.Update.Success, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(currentModel: BulkTicketSaleModel, message: PricingSheet.Update.Success): Next<BulkTicketSaleModel, BulkTicketSaleMessage>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
        private val calculatePriceForRiskPreferenceLogic: CalculatePriceForRiskPreferenceLogic,
    ) : PricingSheetUpdateSuccessUpdateReducer {

        public override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: PricingSheet.Update.Success,
        ): Next<BulkTicketSaleModel, BulkTicketSaleMessage> {
            // Loaded is required: error() throws IllegalStateException otherwise, and past this
            // check currentModel is smart-cast to Loaded, which gives access to prelistEvents,
            // preferences and copy below.
            if (currentModel !is BulkTicketSaleModel.Loaded) {
                error("Attempted to update pricing sheet on a non-loaded model")
            }

            val prelistEvents = currentModel.prelistEvents
            val selectedSelections = currentModel.preferences.selections
            // One SGIQ selection from the user's preferences is applied to every ticket group in
            // the response.
            val sgiqSelection = selectedSelections.sgiqSelection
            val newTicketGroups = message.response.ticketGroups

            // Each response entry is paired with the first prelist event carrying the same ticket
            // group id; first throws NoSuchElementException if the response names a group the
            // model doesn't have. The built events go into a Set, so equal results collapse into
            // one.
            val newPrelistEvents = newTicketGroups.map { (ticketGroupId, ticketGroup) ->
                val prelistEvent = prelistEvents.first { it.ticketGroupId == ticketGroupId }

                // Response line items are taken only if the price this request was sent with still
                // equals the model's current price; otherwise the model's own line items stay.
                // Example: requested 120 but the model now holds 150, so the existing line items
                // are kept. A group missing from requestedPrices matches only when the model price
                // is also null.
                val lineItems = if (message.requestedPrices[ticketGroupId] == prelistEvent.pricing.price) {
                    ticketGroup.lineItems.toImmutableList()
                } else {
                    prelistEvent.pricing.lineItems
                }

                // Same check as for line items, applied to the originally-paid price collection.
                val originallyPaidPriceCollection = if (message.requestedPrices[ticketGroupId] == prelistEvent.pricing.price) {
                    ticketGroup.priceDetails.previouslyPaidPriceCollection
                } else {
                    prelistEvent.pricing.originallyPaidPriceCollection
                }

                // Only ForPricing and ForSummary are rebuilt; any other kind, such as
                // ForListing.Initial, passes through unchanged.
                when (prelistEvent) {
                    is PrelistEvent.ForPricing -> {
                        val prelistEventPricing = prelistEvent.pricing
                        val bulkTicketSaleEvent = prelistEvent.event

                        // ForPricing gets PriceOptional: a null model price falls back to the
                        // response's recommended price via toInt(), and stays null if there is
                        // none. The recommendation becomes WithRecommendation only when its price
                        // is present, and its range ends may still be null. Limits, ticket mode
                        // and smart-floor bounds come from the response; user choices come from
                        // the model.
                        PrelistEvent.ForPricing(
                            event = bulkTicketSaleEvent,
                            ticketGroupId = ticketGroupId,
                            ticketIds = prelistEvent.ticketIds,
                            pricing = EventPricing.PriceOptional(
                                userManualPrice = prelistEventPricing.userManualPrice,
                                price = prelistEventPricing.price ?: ticketGroup.priceDetails.priceRecommendation.price?.toInt(),
                                originallyPaidPrice = prelistEventPricing.originallyPaidPrice,
                                originallyPaidPriceCollection = originallyPaidPriceCollection,
                                pricePerTicketMode = ticketGroup.priceDetails.pricePerTicketMode,
                                maxPrice = ticketGroup.priceDetails.maxPricePerTicket,
                                minPrice = ticketGroup.priceDetails.minPricePerTicket,
                                recommendedPrice = ticketGroup.priceDetails.priceRecommendation.price?.let { price ->
                                    PriceRecommendation.WithRecommendation(
                                        recommendedPrice = price.toInt(),
                                        minRecommendedPrice = ticketGroup.priceDetails.priceRecommendation.rangeMin?.toInt(),
                                        maxRecommendedPrice = ticketGroup.priceDetails.priceRecommendation.rangeMax?.toInt(),
                                    )
                                } ?: PriceRecommendation.NoRecommendation,
                                lineItems = lineItems,
                                pricingStrategyType = prelistEventPricing.pricingStrategyType,
                                riskPreference = prelistEventPricing.riskPreference,
                                minSmartPriceFloor = ticketGroup.priceDetails.minSmartPriceFloor,
                                maxSmartPriceFloor = ticketGroup.priceDetails.maxSmartPriceFloor,
                                selectedSmartPriceFloor = prelistEventPricing.selectedSmartPriceFloor,
                                currentSmartPrice = prelistEventPricing.currentSmartPrice,
                                sgiqPricing = sgiqPricingFor(
                                    message = message,
                                    selection = sgiqSelection,
                                    currentPricing = prelistEventPricing.sgiqPricing,
                                    recommendation = ticketGroup.priceDetails.sgiqPriceRecommendation,
                                ),
                            ),
                            partyDetails = prelistEvent.partyDetails,
                            false,
                            availablePricingStrategyTypes = prelistEvent.availablePricingStrategyTypes,
                            defaultPricingStrategy = prelistEvent.defaultPricingStrategy,
                        )
                    }

                    is PrelistEvent.ForSummary -> {
                        val prelistEventPricing = prelistEvent.pricing
                        val bulkTicketSaleEvent = prelistEvent.event

                        // ForSummary gets PriceRequired and, unlike ForPricing, keeps the model's
                        // price with no fallback to the recommendation; every other field is
                        // filled the same way.
                        PrelistEvent.ForSummary(
                            event = bulkTicketSaleEvent,
                            ticketGroupId = ticketGroupId,
                            ticketIds = prelistEvent.ticketIds,
                            pricing = EventPricing.PriceRequired(
                                userManualPrice = prelistEventPricing.userManualPrice,
                                price = prelistEventPricing.price,
                                originallyPaidPrice = prelistEventPricing.originallyPaidPrice,
                                originallyPaidPriceCollection = originallyPaidPriceCollection,
                                pricePerTicketMode = ticketGroup.priceDetails.pricePerTicketMode,
                                maxPrice = ticketGroup.priceDetails.maxPricePerTicket,
                                minPrice = ticketGroup.priceDetails.minPricePerTicket,
                                recommendedPrice = ticketGroup.priceDetails.priceRecommendation.price?.let { price ->
                                    PriceRecommendation.WithRecommendation(
                                        recommendedPrice = price.toInt(),
                                        minRecommendedPrice = ticketGroup.priceDetails.priceRecommendation.rangeMin?.toInt(),
                                        maxRecommendedPrice = ticketGroup.priceDetails.priceRecommendation.rangeMax?.toInt(),
                                    )
                                } ?: PriceRecommendation.NoRecommendation,
                                lineItems = lineItems,
                                pricingStrategyType = prelistEventPricing.pricingStrategyType,
                                riskPreference = prelistEventPricing.riskPreference,
                                minSmartPriceFloor = ticketGroup.priceDetails.minSmartPriceFloor,
                                maxSmartPriceFloor = ticketGroup.priceDetails.maxSmartPriceFloor,
                                selectedSmartPriceFloor = prelistEventPricing.selectedSmartPriceFloor,
                                currentSmartPrice = prelistEventPricing.currentSmartPrice,
                                sgiqPricing = sgiqPricingFor(
                                    message = message,
                                    selection = sgiqSelection,
                                    currentPricing = prelistEventPricing.sgiqPricing,
                                    recommendation = ticketGroup.priceDetails.sgiqPriceRecommendation,
                                ),
                            ),
                            partyDetails = prelistEvent.partyDetails,
                            false,
                            availablePricingStrategyTypes = prelistEvent.availablePricingStrategyTypes,
                            defaultPricingStrategy = prelistEvent.defaultPricingStrategy,
                        )
                    }

                    else -> prelistEvent
                }
            }.toSet()

            // Merged events are matched to existing ones on event id and ticket group id together,
            // and shouldRemove always returns false.
            val modifiedEvents = prelistEvents.copyWithUpdatedItems(
                items = newPrelistEvents,
                shouldRemove = { false },
                matches = { item1, item2 -> item1.event.id == item2.event.id && item1.ticketGroupId == item2.ticketGroupId },
            )

            // Each merged event is compared with the entry at the same index in prelistEvents, so
            // this relies on modifiedEvents keeping the original order and size; a longer result
            // would index past the end and throw.
            val updatedEvents = modifiedEvents.mapIndexed { index, prelistEvent ->
                val previousState = prelistEvents[index]

                // Market-price status is judged on the event as it was before this update, and
                // events with SGIQ pricing keep the price set above.
                if (currentModel.isAtMarketPrice(previousState) && prelistEvent.pricing.sgiqPricing == null) {
                    val recommendation = prelistEvent.pricing.recommendedPrice.withRecommendationOrNull()
                    // The recommendation's price, min and max feed the medium, low and high
                    // inputs; with no recommendation all three are null.
                    val recalculatedMarketPrice = calculatePriceForRiskPreferenceLogic(
                        riskPreference = prelistEvent.pricing.riskPreference,
                        mediumPrice = recommendation?.recommendedPrice,
                        lowPrice = recommendation?.minRecommendedPrice,
                        highPrice = recommendation?.maxRecommendedPrice,
                    )

                    // With no recalculated price, the event is kept exactly as it is, line items
                    // included.
                    if (recalculatedMarketPrice == null) {
                        prelistEvent
                    } else {
                        // Line items are cleared whenever the price is replaced.
                        when (prelistEvent) {
                            is PrelistEvent.ForPricing -> prelistEvent.copy(
                                pricing = prelistEvent.pricing.copy(
                                    price = recalculatedMarketPrice,
                                    lineItems = persistentListOf(),
                                ),
                            )

                            is PrelistEvent.ForSummary -> prelistEvent.copy(
                                pricing = prelistEvent.pricing.copy(
                                    price = recalculatedMarketPrice,
                                    lineItems = persistentListOf(),
                                ),
                            )

                            is PrelistEvent.ForListing.Initial -> prelistEvent
                        }
                    }
                } else {
                    // Events not at market price before the update, or with SGIQ pricing, pass
                    // through unchanged.
                    prelistEvent
                }
            }

            // Compared by equality, not identity: true only if some event actually changed. If a
            // recalculated price equals the old one and the line items were already empty, the
            // copy equals the original and this stays false.
            val pricesRecalculated = updatedEvents != modifiedEvents

            // The returned Next, model plus effect, comes from withMarketPrice, given the effects
            // and the recalculation flag.
            return currentModel.copy(prelistEvents = updatedEvents).withMarketPrice(effects, pricesRecalculated)
        }

        private companion object {
            /**
             * Decides SGIQ pricing for one ticket group, and the when branches depend on their
             * order. The existing pricing is kept when the request was made for a selection other
             * than the current one, or when it was for this selection and the event already has
             * pricing for it. Otherwise a new SgiqPricing is built only if the recommendation's
             * status is "success" and it has a market broadcast price; any other case gives null.
             */
            private fun sgiqPricingFor(
                message: PricingSheet.Update.Success,
                selection: SgiqSelection,
                currentPricing: SgiqPricing?,
                recommendation: BulkSgiqPriceRecommendation?,
            ): SgiqPricing? {
                val isRequestedSelection = message.requestedSelection == selection
                val hasSelectedSgiq = currentPricing?.selection == selection
                val marketBroadcastPrice = recommendation?.marketBroadcastPrice
                return when {
                    isRequestedSelection && hasSelectedSgiq -> currentPricing
                    !isRequestedSelection -> currentPricing
                    // A null recommendation also lands here, since null?.status is null and so not
                    // equal to "success".
                    recommendation?.status != "success" -> null
                    // Both null checks let the else branch use recommendation and
                    // marketBroadcastPrice as non-null; there, each amount is floored to a whole
                    // number, so 149.99 becomes 149, and a missing range end or price stays null.
                    recommendation == null || marketBroadcastPrice == null -> null
                    else -> SgiqPricing(
                        selection = selection,
                        marketPrice = marketBroadcastPrice.setScale(0, RoundingMode.FLOOR).toInt(),
                        lowRiskOpeningPrice = recommendation.rangeMin?.setScale(0, RoundingMode.FLOOR)?.toInt(),
                        highRiskOpeningPrice = recommendation.rangeMax?.setScale(0, RoundingMode.FLOOR)?.toInt(),
                        mediumRiskOpeningPrice = recommendation.price?.setScale(0, RoundingMode.FLOOR)?.toInt(),
                    )
                }
            }
        }
    }
}
