/*
 * Records an analytics click for the edit-event control on the summary page of a loaded bulk
 * ticket sale. Only the tracking effect is emitted and the model comes back unchanged; no
 * navigation effect is produced in this reducer. Non-loaded models throw.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SummaryUserTappedEditUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Summary.UserTappedEdit, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.UserTappedEdit): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SummaryUserTappedEditUpdateReducer {
        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.UserTappedEdit,
        ) = when (currentModel) {
            is BulkTicketSaleModel.Loaded -> {
                // EDIT_EVENT is tracked at the tapped event's index, with the same args,
                // selections and listings context as the other summary item clicks.
                currentModel to trackerEffects.trackItemClicked(
                    pageType = TsmEnumSellItemPageType.SUMMARY,
                    itemType = TsmEnumSellItemItemType.EDIT_EVENT,
                    position = message.eventIndex,
                    args = currentModel.args,
                    selections = currentModel.preferences.selections,
                    listings = currentModel.prelistEvents,
                )
            }
            else -> {
                // Throws IllegalStateException for any model other than Loaded, because the
                // tracked context lives only there.
                error("Attempted to navigate back to edit event on a non-loaded model")
            }
        }
    }
}
