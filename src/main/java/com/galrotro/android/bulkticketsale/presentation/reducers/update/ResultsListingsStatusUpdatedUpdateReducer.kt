/*
 * Handles a listing-status response on the results screen for a loaded model. Every prelist event
 * must be a Retry, and each one is rebuilt with its retryStatus looked up in the response by
 * listing id and event id. The overall listings status is then recomputed from the sizes of the
 * response's success, pending and failed lists and its canRetry flag. It returns the new model
 * with no effect, or null after reporting an error if the model is not Loaded or any event is not
 * in retry state.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.listing.core.findStatusForEvent
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.ListingsStatusHelper
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public fun interface ResultsListingsStatusUpdatedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.ListingsStatusUpdated, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, updated: BulkTicketSaleMessage.Results.ListingsStatusUpdated): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>?

    @Inject
    public class Impl : ResultsListingsStatusUpdatedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            updated: BulkTicketSaleMessage.Results.ListingsStatusUpdated,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>? {
            // Only a Loaded model holds prelistEvents and listingsStatus, so for any other state
            // the update is dropped after the error is reported.
            if (model !is BulkTicketSaleModel.Loaded) {
                reportError("Attempted to handle results listings status updated on a non-loaded model")
                return null
            }

            // Every event on the results screen is expected to be in retry state; its retry status is refreshed from the response
            val prelistEventsUpdatedWithStatus = model.prelistEvents.map { originalEvent ->
                val retryEvent = originalEvent as? BulkTicketSaleModel.PrelistEvent.ForListing.Retry
                if (retryEvent == null) {
                    reportError("Received listing status for results screen when listing wasn't in retry state")
                    // Because map is inline, this return leaves invoke itself and not just the
                    // lambda, so one non-Retry event discards the whole update and leaves the
                    // model unchanged.
                    return null
                }

                // Every field is carried over from the existing retry event except retryStatus,
                // which comes from the response; the unnamed false is passed the same way for
                // every event.
                BulkTicketSaleModel.PrelistEvent.ForListing.Retry(
                    event = retryEvent.event,
                    ticketGroupId = retryEvent.ticketGroupId,
                    ticketIds = retryEvent.ticketIds,
                    pricing = retryEvent.pricing,
                    status = retryEvent.status,
                    listingId = retryEvent.listingId,
                    retryStatus = updated.response.findStatusForEvent(
                        retryEvent.listingId,
                        retryEvent.event.id.toString(),
                    ),
                    partyDetails = retryEvent.partyDetails,
                    false,
                    availablePricingStrategyTypes = retryEvent.availablePricingStrategyTypes,
                    defaultPricingStrategy = retryEvent.defaultPricingStrategy,
                )
            }

            // totalCount comes from the model's event count and not from the response. For
            // example, with 5 events and lists of 2 successes, 1 pending and 2 failures, the
            // helper gets 5, 2, 1 and 2. canRetry is taken straight from the response, with no
            // other check.
            val resultStatusWithCanRetryOverridden = ListingsStatusHelper.getListingsStatus(
                listingIds = updated.bulkListingId,
                totalCount = model.prelistEvents.size,
                successCount = updated.response.successListingStatuses.size,
                pendingCount = updated.response.pendingListingStatuses.size,
                failedCount = updated.response.failedListingStatuses.size,
                canRetry = updated.response.canRetry,
            )

            val modifiedModel = model.copy(
                prelistEvents = prelistEventsUpdatedWithStatus,
                listingsStatus = resultStatusWithCanRetryOverridden,
            )

            // The status update only changes the model and starts no further work.
            return modifiedModel to none()
        }
    }
}
