/*
 * Reduces the pricing sheet's Done tap to a no-op: the model comes back as it was, in whatever
 * state, with no effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import oolong.effect.none

internal fun interface PricingSheetUserTappedDoneUpdateReducer : UpdateReducer<BulkTicketSaleMessage.UserTappedDone, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserTappedDone): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?>

    /**
     * Has no dependencies, and the message content is never read, so every UserTappedDone yields
     * the same result.
     */
    class Impl : PricingSheetUserTappedDoneUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserTappedDone
        ): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?> {
            // none() is returned rather than null, even though the signature allows a null effect.
            return model to none()
        }

        // Provider used to build the reducer; each invoke returns a new Impl.
        class MetroFactory(
            private val trackerEffects: BulkTicketSaleTrackerEffects.MetroFactory,
        ) : Provider<PricingSheetUserTappedDoneUpdateReducer> {
            override operator fun invoke(): PricingSheetUserTappedDoneUpdateReducer {
                trackerEffects()
                return Impl()
            }
        }
    }
}
