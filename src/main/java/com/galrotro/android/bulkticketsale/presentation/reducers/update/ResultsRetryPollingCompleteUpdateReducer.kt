/*
 * Ends a retry-polling cycle on the results screen. Each Retry prelist event is turned back into
 * an Initial event, and the last retryStatus it received becomes its newStatus. The overall
 * listings status is rebuilt from the polling result's counts. Retry is allowed only when the
 * result allows it and the BULK_LISTING_RETRY_V2 development flag is on. A submit-success tracking
 * effect is emitted only when nothing is still pending and at least one listing succeeded. A model
 * that is not Loaded, or any event that is not in retry state, makes the reducer report an error
 * and return null.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.ListingsStatusHelper
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public fun interface ResultsRetryPollingCompleteUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Results.RetryPollingComplete, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, complete: BulkTicketSaleMessage.Results.RetryPollingComplete): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>?

    @Inject
    public class Impl(
        helper: ListingsStatusHelper,
        private val isDevelopmentFlagEnabledLogic: IsDevelopmentFlagEnabledLogic,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : ResultsRetryPollingCompleteUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            complete: BulkTicketSaleMessage.Results.RetryPollingComplete,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>? {
            if (model !is BulkTicketSaleModel.Loaded) {
                reportError("Attempted to handle results retry polling complete on a non-loaded model")
                return null
            }

            // The return inside this inline map exits invoke, so a single event that is not in
            // retry state cancels the whole transition, including the tracking effect.
            val prelistEvents = model.prelistEvents.map { originalEvent ->
                val retryEvent = originalEvent as? BulkTicketSaleModel.PrelistEvent.ForListing.Retry
                if (retryEvent == null) {
                    reportError("Received polling complete message on an event that's not in retry state")
                    return null
                }

                // The retry outcome becomes the event's regular status. Later messages will
                // therefore see Initial events rather than Retry ones.
                BulkTicketSaleModel.PrelistEvent.ForListing.Initial(
                    event = retryEvent.event,
                    ticketGroupId = retryEvent.ticketGroupId,
                    ticketIds = retryEvent.ticketIds,
                    pricing = retryEvent.pricing,
                    newStatus = retryEvent.retryStatus,
                    listingId = retryEvent.listingId,
                    partyDetails = retryEvent.partyDetails,
                    false,
                    availablePricingStrategyTypes = retryEvent.availablePricingStrategyTypes,
                    defaultPricingStrategy = retryEvent.defaultPricingStrategy,
                )
            }

            val result = complete.result

            // canRetry needs both conditions. For example, if result.canRetry is true but the
            // development flag is off, false is passed and retry is not offered.
            val listingStatus = ListingsStatusHelper.getListingsStatus(
                listingIds = result.bulkListingId,
                totalCount = model.prelistEvents.size,
                successCount = result.successCount,
                pendingCount = result.pendingCount,
                failedCount = result.failedCount,
                canRetry = result.canRetry && isDevelopmentFlagEnabledLogic.invoke(DevelopmentFlag.BULK_LISTING_RETRY_V2),
            )

            val modifiedModel = model.copy(
                prelistEvents = prelistEvents,
                listingsStatus = listingStatus,
            )

            return when {
                // For example, 0 pending with 3 successes is tracked. 0 pending with 0 successes
                // (all failed) is not tracked, and 2 pending is not tracked either, whatever the
                // success count.
                result.pendingCount == 0 && result.successCount > 0 -> {
                    // The tracker gets the rebuilt Initial events, which all pass the ForListing
                    // filter. hasUgcBadge falls back to false when ugcFlowDetails is null.
                    modifiedModel to trackerEffects.trackSubmitListingsSuccess(
                        uiOrigin = model.args.uiOrigin,
                        selections = model.preferences.selections,
                        eligiblePayoutMethodTypes = model.preferences.params.eligiblePayoutMethodTypes,
                        prelistEvents = prelistEvents.filterIsInstance<BulkTicketSaleModel.PrelistEvent.ForListing>(),
                        hasUgcBadge = model.ugcFlowDetails?.hasUgcBadge ?: false,
                    )
                }

                else -> {
                    // No tracking effect is emitted while listings are still pending or when none
                    // succeeded, but the model update is still applied.
                    modifiedModel to none()
                }
            }
        }
    }
}
