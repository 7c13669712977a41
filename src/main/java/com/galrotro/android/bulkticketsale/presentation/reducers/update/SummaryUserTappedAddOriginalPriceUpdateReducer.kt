/*
 * Records an analytics click when the user taps to add an original price on the summary page of a
 * loaded bulk ticket sale. The model is returned unchanged and paired with the tracking effect, so
 * nothing in state or navigation moves here; any model other than Loaded throws.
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

interface SummaryUserTappedAddOriginalPriceUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Summary.UserTappedAddOriginalPrice, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.UserTappedAddOriginalPrice): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SummaryUserTappedAddOriginalPriceUpdateReducer {
        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.UserTappedAddOriginalPrice,
        ) = when (currentModel) {
            is BulkTicketSaleModel.Loaded -> {
                // The tapped event's index becomes the tracked position, sent with the sale args,
                // current selections and prelist events so the click carries its page context.
                currentModel to trackerEffects.trackItemClicked(
                    pageType = TsmEnumSellItemPageType.SUMMARY,
                    itemType = TsmEnumSellItemItemType.ADD_ORIGINAL_PRICE,
                    position = message.eventIndex,
                    args = currentModel.args,
                    selections = currentModel.preferences.selections,
                    listings = currentModel.prelistEvents,
                )
            }
            else -> {
                // Throws IllegalStateException, since the tracked args and selections exist only
                // on Loaded.
                error("Attempted to track add original price on a non-loaded model")
            }
        }
    }
}
