/*
 * Tracks a submit on the parties confirm listing dialog. On a Loaded model, Impl sends the tracker
 * the party id of the first prelist event that has party details, together with the message's
 * displayValue. It returns the model untouched, and models that are not Loaded throw.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

public fun interface SummaryPartiesConfirmListingDialogSubmitUpdateReducer :
    UpdateReducer<
        BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogSubmit,
        BulkTicketSaleMessage,
        BulkTicketSaleModel,
        > {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogSubmit): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SummaryPartiesConfirmListingDialogSubmitUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogSubmit,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return if (model is BulkTicketSaleModel.Loaded) {
                // Uses the same selection rule as the shown and dismiss reducers, so all three
                // events report the same party for a given model. first throws if no event has
                // party details.
                val firstPrelistEvent = model.prelistEvents.first { it.partyDetails != null }
                // Only the party id and displayValue are tracked here. Host, event and ticket ids
                // and the quantities that the shown and dismiss events send are left out.
                Pair(
                    model,
                    trackerEffects.trackPartiesConfirmListingDialogSubmit(
                        firstPrelistEvent.partyDetails!!.partyId,
                        message.displayValue,
                    ))
            } else {
                error("Attempted to track parties confirm listing dialog from summary on a non-loaded model")
            }
        }
    }
}
