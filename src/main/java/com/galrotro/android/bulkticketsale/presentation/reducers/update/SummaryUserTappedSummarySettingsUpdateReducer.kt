/*
 * Opens the summary settings bottom sheet on a loaded bulk ticket sale by copying the model with a
 * new sheet state. No effects come out of it, and any model other than Loaded throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.effect.none

interface SummaryUserTappedSummarySettingsUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Summary.UserTappedSummarySettings, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.UserTappedSummarySettings): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    class Impl : SummaryUserTappedSummarySettingsUpdateReducer {
        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.UserTappedSummarySettings,
        ) = when (currentModel) {
            is BulkTicketSaleModel.Loaded -> {
                // The sheet keeps where it was opened from and takes the selected quantity at this
                // moment as its initial quantity; whatever sheet state was set before is replaced.
                currentModel.copy(
                    bottomSheetState = BulkTicketSaleBottomSheetState.Summary.Settings(
                        entryDestination = message.entryDestination,
                        initialQuantity = currentModel.preferences.selections.quantity,
                    ),
                ) to none<BulkTicketSaleMessage>()
            }
            else -> {
                // Throws IllegalStateException, as the initial quantity comes from Loaded
                // preferences.
                error("Attempted to open summary settings on a non-loaded model")
            }
        }
    }
}
