/*
 * Handles a tap on the approximate opening price info control. It sets the loaded model's bottom
 * sheet state to ApproximateOpeningPriceInfo and returns the model with no effect, so opening the
 * sheet is purely a model change.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState.Event.ApproximateOpeningPriceInfo
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedApproximateOpeningPriceInfo
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.oolong.core.UpdateReducer
import kotlin.Pair
import oolong.Effect
import oolong.effect.none

/**
 * Processing of [UserTappedApproximateOpeningPriceInfo] message
 */
public fun interface UserTappedApproximateOpeningPriceInfoUpdateReducer :
    UpdateReducer<UserTappedApproximateOpeningPriceInfo, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedApproximateOpeningPriceInfo): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    class Impl : UserTappedApproximateOpeningPriceInfoUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            info: UserTappedApproximateOpeningPriceInfo,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // A non-Loaded model throws IllegalStateException through error(); after this check
            // model is treated as Loaded.
            if (model !is Loaded) {
                error("Attempted to open approximate opening price info bottom sheet on a non-loaded model")
            }

            // Whatever sheet state was set before is replaced, and a repeated tap produces the
            // same state again.
            val newModel = model.copy(
                bottomSheetState = ApproximateOpeningPriceInfo,
            )

            return newModel to none()
        }
    }
}
