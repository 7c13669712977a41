/*
 * Tracks the smart pricing takeover being shown and returns the model unchanged. Unlike the
 * neighbouring reducers it does not check whether the model is Loaded, and calls args and
 * smartPricingAnalyticsPrices on any model state.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.SmartPricingTakeoverShown
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

/**
 * When the smart pricing takeover experience is shown, track an analytics event
 */
interface SmartPricingTakeoverShownUpdateReducer :
    UpdateReducer<SmartPricingTakeoverShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: SmartPricingTakeoverShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SmartPricingTakeoverShownUpdateReducer {
        // Passes 0 as the event index to smartPricingAnalyticsPrices, the same parameter the
        // toggle reducer fills from message.eventIndex; the same model instance is returned with
        // the tracking effect.
        override fun invoke(model: BulkTicketSaleModel, message: SmartPricingTakeoverShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> = model to trackerEffects.trackSmartPricingTakeoverShow(
            args = model.args,
            prices = model.smartPricingAnalyticsPrices(0),
        )
    }
}
