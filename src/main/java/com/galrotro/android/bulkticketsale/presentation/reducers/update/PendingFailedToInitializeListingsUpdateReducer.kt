/*
 * Reacts to a failed listing initialization. It logs the error, marks every prelist event as a
 * failed Initial listing, and sets the overall status to a submit failure that carries the same
 * cause. It then emits one analytics effect. The model must be loaded and every event must have
 * required pricing, or the reducer throws. The tracked effect depends on the model's existing
 * listing: with none, it records a failed first submission; otherwise it records a failed update.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing.PriceOptional
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing.PriceRequired
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForListing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForListing.Initial
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Next
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded.ListingsStatus.Pending.FailedToSubmitListings

internal interface PendingFailedToInitializeListingsUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Pending.FailedToInitializeListings, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Pending.FailedToInitializeListings): Next<BulkTicketSaleModel, BulkTicketSaleMessage>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
        private val logger: Logger,
    ) : PendingFailedToInitializeListingsUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Pending.FailedToInitializeListings
        ): Next<BulkTicketSaleModel, BulkTicketSaleMessage> {
            // Logging runs before the loaded check, so the failure is logged even when the model
            // state makes the method throw afterwards.
            logger.e(
                tag = "PendingFailedToInitializeListingsUpdateReducer",
                message = "Failed to initialize listings",
                throwable = message.failure,
            )
            // The as? cast followed by error smart-casts model to Loaded for the rest of the
            // method. A Loading or Error model ends here with an IllegalStateException.
            model as? Loaded
                ?: error("Attempted to handle failed to initialize listings on a non-loaded model")

            // The same failure object is kept in the new status and also passed to the
            // update-failure tracker below.
            val newStatus = FailedToSubmitListings(message.failure)
            // Each event is rebuilt from scratch, so per-event state not copied here is dropped.
            // Event, tickets, pricing, party details, viewed flag and pricing-strategy fields
            // carry over unchanged.
            val newState = model.copy(
                prelistEvents = model.prelistEvents.map { prelistEvent ->
                    @Suppress("USELESS_CAST")
                    when (val pricing = prelistEvent.pricing) {
                        is PriceRequired -> {
                            // The status is set to FAILED and the listing id is cleared to null
                            // for every event, whatever they held before.
                            Initial(
                                event = prelistEvent.event,
                                ticketGroupId = prelistEvent.ticketGroupId,
                                ticketIds = prelistEvent.ticketIds,
                                pricing = pricing as PriceRequired,
                                status = BulkUserListingStatus.FAILED,
                                listingId = null,
                                partyDetails = prelistEvent.partyDetails,
                                hasBeenViewed = prelistEvent.hasBeenViewed,
                                availablePricingStrategyTypes = prelistEvent.availablePricingStrategyTypes,
                                defaultPricingStrategy = prelistEvent.defaultPricingStrategy,
                            )
                        }

                        is PriceOptional -> {
                            // A single event with optional pricing aborts the whole message with
                            // an exception, so no partially rebuilt state is ever returned.
                            error("Received FailedToInitializeListings message on an event without a required price")
                        }
                    }
                },
                listingsStatus = newStatus,
            )
            // Both branches read from newState, so the trackers see events already marked FAILED
            // with null listing ids.
            return newState to
                when (model.listing) {
                    null -> {
                        // With no existing listing, the failure is tracked as a first-time submit,
                        // passing only the events that are ForListing instances.
                        trackerEffects.trackSubmitListingsFailure(
                            args = newState.args,
                            selections = newState.preferences.selections,
                            prelistEvents = newState.prelistEvents.filterIsInstance<ForListing>(),
                            listings = ArrayList(newState.preferences.params.eligiblePayoutMethodTypes),
                        )
                    }

                    else -> {
                        // With an existing listing, the failure is tracked as an update failure
                        // and receives the original failure object.
                        trackerEffects.trackUpdateListingFailure(
                            failure = message.failure,
                            selections = newState.preferences.selections,
                            listings = newState.prelistEvents,
                        )
                    }
                }
        }
    }
}
