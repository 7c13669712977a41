/*
 * Records a minimum-price submission from the pricing sheet as a tracking effect and leaves the
 * model unchanged. It needs a loaded model and throws IllegalStateException for any other state.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider

internal fun interface PricingSheetUserSubmittedWithMinimumPriceUpdateReducer : UpdateReducer<BulkTicketSaleMessage.UserSubmittedWithMinimumPrice, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserSubmittedWithMinimumPrice): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?>

    /**
     * Built with only the tracker effects, since the only output of this reducer is a tracking
     * effect.
     */
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PricingSheetUserSubmittedWithMinimumPriceUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserSubmittedWithMinimumPrice
        ): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?> {
            return if (model is BulkTicketSaleModel.Loaded) {
                // getOrNull means an eventIndex outside the list does not throw. With three events
                // and eventIndex 5, the tracked eventId is 0L and the submitted price is still
                // sent.
                model to trackerEffects.trackMinimumPriceSubmit(
                    args = model.args,
                    eventId = model.prelistEvents.getOrNull(message.eventIndex)?.event?.id ?: 0L,
                    minimumPrice = message.price,
                )
            } else {
                error("Attempted to track minimum price submission on a non-loaded model")
            }
        }

        // Each invoke creates a new Impl with a fresh tracker effects instance.
        class MetroFactory(
            private val trackerEffects: BulkTicketSaleTrackerEffects.MetroFactory,
        ) : Provider<PricingSheetUserSubmittedWithMinimumPriceUpdateReducer> {
            override operator fun invoke(): PricingSheetUserSubmittedWithMinimumPriceUpdateReducer = Impl(
                trackerEffects = trackerEffects(),
            )
        }
    }
}
