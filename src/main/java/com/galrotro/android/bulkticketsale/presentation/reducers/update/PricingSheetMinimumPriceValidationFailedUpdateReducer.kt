/*
 * Tracks a failed minimum price check on the pricing sheet. The loaded model is left unchanged,
 * and the only output is a tracking effect with the entered price and the id of the affected
 * event.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

public interface PricingSheetMinimumPriceValidationFailedUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.MinimumPriceValidationFailed, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.MinimumPriceValidationFailed): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PricingSheetMinimumPriceValidationFailedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.MinimumPriceValidationFailed,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return if (model is BulkTicketSaleModel.Loaded) {
                // eventId falls back to 0L when eventIndex is outside the list. With three events,
                // index 3 or -1 makes getOrNull return null, so the tracker gets 0L instead of an
                // exception being thrown.
                model to trackerEffects.trackMinimumPriceError(
                    args = model.args,
                    eventId = model.prelistEvents.getOrNull(message.eventIndex)?.event?.id ?: 0L,
                    minimumPrice = message.price,
                )
            } else {
                // A non-loaded model throws IllegalStateException instead of tracking.
                error("Attempted to track minimum price validation failed on a non-loaded model")
            }
        }
    }
}
