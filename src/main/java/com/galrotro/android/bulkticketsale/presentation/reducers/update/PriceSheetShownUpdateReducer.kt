/*
 * Records that the price sheet was shown without changing state. The loaded model is returned as
 * is, paired with a tracking effect built from its args, prelist events and selections, and from
 * the eligible payout method types in its preferences.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

public interface PriceSheetShownUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.PriceSheetShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.PriceSheetShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PriceSheetShownUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.PriceSheetShown,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // A non-loaded model throws IllegalStateException, because the tracker call reads the
            // loaded args and events.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to track price sheet shown on a non-loaded model")
            }
            // position is the event index carried by the message, passed through without any check
            // against the size of the prelist event list.
            return model to trackerEffects.trackPriceSheetShown(
                args = model.args,
                listings = model.preferences.params.eligiblePayoutMethodTypes,
                prelistEvents = model.prelistEvents,
                position = message.eventIndex,
                selections = model.preferences.selections,
            )
        }
    }
}
