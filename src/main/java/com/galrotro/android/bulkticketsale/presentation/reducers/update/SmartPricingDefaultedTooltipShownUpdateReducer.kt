/*
 * Emits an analytics event when the smart pricing defaulted tooltip appears, keyed to the first
 * event in the listing. The model's content is never changed; only the returned effect differs
 * between cases. Loading and Error models, and loaded models with no events, get back the same
 * model with none().
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.SmartPricingDefaultedTooltipShown
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

/**
 * When the smart pricing defaulted tooltip is shown, track an analytics event
 */
interface SmartPricingDefaultedTooltipShownUpdateReducer :
    UpdateReducer<SmartPricingDefaultedTooltipShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: SmartPricingDefaultedTooltipShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SmartPricingDefaultedTooltipShownUpdateReducer {
        override fun invoke(model: BulkTicketSaleModel, message: SmartPricingDefaultedTooltipShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The when lists each subtype with no else, so adding a new model subtype makes this
            // stop compiling until it is handled here.
            val state = when (model) {
                is BulkTicketSaleModel.Loaded -> model

                is BulkTicketSaleModel.Error,
                is BulkTicketSaleModel.Loading,
                -> return model to none()
            }

            // Only the first prelist event is tracked; an empty list returns early with no event.
            val firstEventModel = state.prelistEvents.firstOrNull() ?: return model to none()

            // copy() with no arguments gives a model equal to state; the event carries the args,
            // that event's id and the prices smartPricingAnalyticsPrices derives from that event
            // model.
            return state.copy() to trackerEffects.trackSmartPricingDefaultCallout(
                args = state.args,
                eventId = firstEventModel.event.id,
                prices = state.smartPricingAnalyticsPrices(firstEventModel),
            )
        }
    }
}
