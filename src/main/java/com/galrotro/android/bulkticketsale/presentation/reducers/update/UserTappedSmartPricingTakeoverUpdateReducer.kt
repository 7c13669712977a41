/*
 * Records a tap on the Smart Pricing takeover as an analytics event and does not change the model.
 * Invoke has no Loaded check and a non-null return type, so it returns the model and a tracking
 * effect for every model state.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSmartPricingTakeover
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import oolong.Effect

public interface UserTappedSmartPricingTakeoverUpdateReducer :
    UpdateReducer<UserTappedSmartPricingTakeover, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSmartPricingTakeover): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedSmartPricingTakeoverUpdateReducer {

        override fun invoke(
            state: BulkTicketSaleModel,
            message: UserTappedSmartPricingTakeover,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?> {
            // The message's action is sent as the tracked item type, together with args and the
            // Smart Pricing prices read from the unchanged model.
            return state to trackerEffects.trackSmartPricingTakeoverClick(
                args = state.args,
                itemType = message.action,
                prices = state.smartPricingAnalyticsPrices(0),
            )
        }
    }
}
