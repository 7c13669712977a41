/*
 * Opens the price floor bottom sheet on a Loaded model and emits a price floor click tracking
 * effect keyed by the first event's id. The state change and the tracking are returned together in
 * one pair, and a model that is not Loaded throws instead.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSetPriceFloor
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

public interface UserTappedPriceFloorUpdateReducer :
    UpdateReducer<UserTappedSetPriceFloor, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSetPriceFloor): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedPriceFloorUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedSetPriceFloor,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    // The message is not read, and the tracked id always comes from the first
                    // entry in prelistEvents.
                    val prelistEvent = model.prelistEvents.firstOrNull()
                    // When prelistEvents is empty, firstOrNull gives null and the id falls back to
                    // 0L. The tracking effect is then still sent, with eventId 0.
                    val trackingEventId = prelistEvent?.event?.id ?: 0L

                    model.copy(
                        bottomSheetState = BulkTicketSaleBottomSheetState.Event.PriceFloor,
                    ) to trackerEffects.trackPriceFloorClick(
                        args = model.args,
                        eventId = trackingEventId,
                    )
                }
                else -> error("Attempted to open minimum price info bottom sheet on a non-loaded model")
            }
        }
    }
}
