/*
 * Tracks the dismissal of the parties confirm listing dialog without changing state. On a Loaded
 * model, Impl picks the first prelist event that has party details. It passes that event's party,
 * host and event ids, the selected and maximum quantities and its joined ticket ids to the
 * tracker, and returns the model as it came in. Models that are not Loaded throw.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

public fun interface SummaryPartiesConfirmListingDialogDismissedUpdateReducer :
    UpdateReducer<
        BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogDismissed,
        BulkTicketSaleMessage,
        BulkTicketSaleModel,
        > {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogDismissed): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(private val trackerEffects: BulkTicketSaleTrackerEffects) :
        SummaryPartiesConfirmListingDialogDismissedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogDismissed,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return if (model is BulkTicketSaleModel.Loaded) {
                // first throws NoSuchElementException when no prelist event has non-null
                // partyDetails, so at least one such event must exist. The !! below relies on this
                // predicate having matched.
                val firstPrelistEvent = model.prelistEvents.first { it.partyDetails != null }
                // joinToString("-") turns ticket ids such as [12, 34, 56] into "12-34-56", and
                // both quantities are widened to Long for the tracker.
                Pair(
                    model,
                    trackerEffects.trackPartiesConfirmListingDialogDismiss(
                        firstPrelistEvent.partyDetails!!.partyId,
                        firstPrelistEvent.partyDetails!!.hostId,
                        firstPrelistEvent.event.id,
                        model.preferences.selections.quantity.toLong(),
                        model.preferences.params.maxQuantity.toLong(),
                        firstPrelistEvent.ticketIds.joinToString("-"),
                    )
                )
            } else {
                error("Attempted to track partices confirm listing dialog on a non-loaded model")
            }
        }
    }
}
