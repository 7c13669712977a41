/*
 * Handles the user-exited message by recording an analytics item click, without changing the
 * model. A loaded model records the click as an exit from the sell flow on the listing page, using
 * the message's event index as the position. Loading and error models produce no effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Next
import oolong.effect.none

internal interface OnUserExitedUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.OnUserExited, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.OnUserExited): Next<BulkTicketSaleModel, BulkTicketSaleMessage>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : OnUserExitedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.OnUserExited
        ): Next<BulkTicketSaleModel, BulkTicketSaleMessage> {
            // Every branch returns the model unchanged, so only the emitted effect differs. The
            // when is used as an expression, so it must cover every model state; a new state has
            // to be added here.
            return when (model) {
                is BulkTicketSaleModel.Loaded -> model to
                    trackerEffects.trackItemClicked(
                        pageType = TsmEnumSellItemPageType.LISTING,
                        itemType = TsmEnumSellItemItemType.EXIT_SELL_FLOW,
                        listings = model.prelistEvents,
                        position = message.eventIndex,
                        args = model.args,
                        selections = model.preferences.selections,
                    )

                is BulkTicketSaleModel.Loading, is BulkTicketSaleModel.Error -> model to none()
            }
        }
    }
}
