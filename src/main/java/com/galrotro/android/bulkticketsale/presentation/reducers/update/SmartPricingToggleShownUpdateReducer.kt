/*
 * Handles the smart pricing toggle appearing for one event. It builds a tracking effect when smart
 * pricing can be selected and, for a loaded model, records per ticket group whether it was
 * offered. The effect is worked out first, so it is returned even when the model is not loaded or
 * the event has no ticket group. The message's eventIndex picks both the prices sent in the event
 * and the event whose ticket group is recorded.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.SmartPricingToggleShown
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

/**
 * When the smart pricing toggle is shown, track an analytics event and record
 * whether smart pricing was offered for the event's ticket group
 */
interface SmartPricingToggleShownUpdateReducer :
    UpdateReducer<SmartPricingToggleShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: SmartPricingToggleShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SmartPricingToggleShownUpdateReducer {
        override fun invoke(model: BulkTicketSaleModel, message: SmartPricingToggleShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // A toggle that is shown but not selectable sends no event, yet a false entry is still
            // recorded below.
            val effect = if (message.isSmartPricingSelectable) {
                trackerEffects.trackSmartPricingShow(
                    args = model.args,
                    prices = model.smartPricingAnalyticsPrices(message.eventIndex),
                )
            } else {
                none()
            }

            val state = model.loadedOrNull() ?: return model to effect

            // getOrNull keeps an index outside prelistEvents from throwing; an out-of-range index
            // and a null ticketGroupId both return the model unchanged with the effect.
            val ticketGroupId = state.prelistEvents.getOrNull(message.eventIndex)?.ticketGroupId ?: return model to effect

            // The id and flag pair is added with +, so the old model keeps its collection and only
            // the copy gets the new entry.
            return state.copy(
                smartPricingOfferedByTicketGroupId = state.smartPricingOfferedByTicketGroupId + (ticketGroupId to message.isSmartPricingSelectable),
            ) to effect
        }
    }
}
