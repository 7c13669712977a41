/*
 * Sends a tracking effect when the minimum price field is shown, keeping a loaded model unchanged
 * and throwing for any other model.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.MinimumPriceFieldShown
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

internal fun interface MinimumPriceFieldShownUpdateReducer :
    UpdateReducer<MinimumPriceFieldShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, subMessage: MinimumPriceFieldShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : MinimumPriceFieldShownUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            subMessage: MinimumPriceFieldShown,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    // Only the first prelist event's id is tracked. An empty list or a null event
                    // gives null, which is sent as 0L below.
                    val eventId = model.prelistEvents.getOrNull(0)?.event?.id

                    // The model is returned as is; minimumPrice is taken from the message's
                    // maxMinimumPrice, not from the model.
                    model to trackerEffects.trackMinimumPriceShow(
                        args = model.args,
                        eventId = eventId ?: 0L,
                        minimumPrice = subMessage.maxMinimumPrice,
                    )
                }

                else -> {
                    // Throws IllegalStateException, so this message must only arrive once the
                    // model is Loaded.
                    error("Attempted to track minimum price field shown on a non-loaded model")
                }
            }
        }
    }
}
