/*
 * Moves the bulk sale flow to its summary step when the user taps the summary. Impl's invoke
 * requires a Loaded model and converts each prelist event still in the pricing stage into a
 * summary-stage event. It then marks the summary as loading and returns that model with an
 * analytics effect for the tap. Events already in the summary or listing stage pass through
 * untouched, so a repeated tap yields the same event list.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSummary
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async

import dev.zacsweers.metro.Inject

import oolong.Effect

public interface UserTappedSummaryUpdateReducer :
    UpdateReducer<UserTappedSummary, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSummary): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>?

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedSummaryUpdateReducer {

        override fun invoke(
            state: BulkTicketSaleModel,
            message: UserTappedSummary,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>? {
            // Models that are not Loaded return null after the alert; no events are converted and
            // nothing is tracked.
            if (state !is Loaded) {
                alert("Attempted to load summary on a non-loaded model")

                return null
            }
            // map keeps the list's size and order, so message.eventIndex still points at the same
            // event in the tracked list.
            val prelistEvents = state.prelistEvents.map { prelistEvent ->
                when (prelistEvent) {
                    is PrelistEvent.ForPricing -> with(prelistEvent) {
                        // Every field of the pricing-stage event is carried over unchanged; only
                        // pricing changes type, becoming EventPricing.PriceRequired.
                        PrelistEvent.ForSummary(
                            event = event,
                            ticketGroupId = ticketGroupId,
                            ticketIds = ticketIds,
                            pricing = EventPricing.PriceRequired(
                                lineItems = pricing.lineItems,
                                price = pricing.price ?: 0,
                                originallyPaidPrice = pricing.originallyPaidPrice,
                                originallyPaidPriceCollection = pricing.originallyPaidPriceCollection,
                                pricePerTicketMode = pricing.pricePerTicketMode,
                                maxPrice = pricing.maxPrice,
                                minPrice = pricing.minPrice,
                                recommendedPrice = pricing.recommendedPrice,
                                userManualPrice = pricing.userManualPrice,
                                pricingStrategyType = pricing.pricingStrategyType,
                                riskPreference = pricing.riskPreference,
                                minSmartPriceFloor = pricing.minSmartPriceFloor,
                                maxSmartPriceFloor = pricing.maxSmartPriceFloor,
                                selectedSmartPriceFloor = pricing.selectedSmartPriceFloor,
                                currentSmartPrice = pricing.currentSmartPrice,
                                sgiqPricing = pricing.sgiqPricing,
                            ),
                            partyDetails = partyDetails,
                            hasBeenViewed = hasBeenViewed,
                            availablePricingStrategyTypes = availablePricingStrategyTypes,
                            defaultPricingStrategy = defaultPricingStrategy,
                        )
                    }

                    is PrelistEvent.ForSummary -> prelistEvent
                    is PrelistEvent.ForListing -> prelistEvent
                }
            }
            // The converted events and summaryAsync = Loading are set in one copy, so the returned
            // model carries both changes together.
            val updatedPrelistEvents = state.copy(
                prelistEvents = prelistEvents,
                summaryAsync = Async.Loading,
            )

            // Tracking reads from the updated model, so it receives the converted events, the
            // LISTING page type, the SUMMARY item type, the tapped index, args and the preference
            // selections.
            return updatedPrelistEvents to trackerEffects.trackItemClicked(
                TsmEnumSellItemPageType.LISTING,
                TsmEnumSellItemItemType.SUMMARY,
                updatedPrelistEvents.prelistEvents,
                message.eventIndex,
                updatedPrelistEvents.args,
                updatedPrelistEvents.preferences.selections,
            )
        }
    }
}
