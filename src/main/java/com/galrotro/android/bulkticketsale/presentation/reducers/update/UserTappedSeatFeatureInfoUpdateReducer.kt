/*
 * Shows the seat features from the message in a bottom sheet, but only when the model is Loaded
 * and its first event has an id. In every other case the model is returned unchanged. No effect is
 * ever produced, and unlike most sibling reducers, nothing here throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSeatFeatureInfo
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.effect.none

public interface UserTappedSeatFeatureInfoUpdateReducer :
    UpdateReducer<UserTappedSeatFeatureInfo, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSeatFeatureInfo): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl : UserTappedSeatFeatureInfoUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedSeatFeatureInfo,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The id serves only as a gate and is not stored. An empty prelistEvents list or a
            // non-Loaded model gives null.
            val eventId = when (model) {
                is BulkTicketSaleModel.Loaded -> model.prelistEvents.firstOrNull()?.event?.id
                else -> null
            }

            return when (eventId) {
                // A null id leaves the model as it was, so the sheet state does not change.
                null -> model
                else -> when (model) {
                    is BulkTicketSaleModel.Loaded -> model.copy(
                        bottomSheetState = BulkTicketSaleBottomSheetState.Event.SeatFeatures(
                            seatFeatures = message.seatFeatures,
                        ),
                    )

                    else -> model
                }
            } to none()
        }
    }
}
