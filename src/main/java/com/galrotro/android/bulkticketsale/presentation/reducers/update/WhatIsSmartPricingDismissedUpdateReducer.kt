/*
 * Reports the dismissal of the What is Smart Pricing content as an analytics event. Impl's invoke
 * accepts any model state, leaves it as it is, and returns it with a single tracking effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.WhatIsSmartPricingDismissed
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer

import dev.zacsweers.metro.Inject

import oolong.Effect

public interface WhatIsSmartPricingDismissedUpdateReducer :
    UpdateReducer<WhatIsSmartPricingDismissed, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: WhatIsSmartPricingDismissed): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : WhatIsSmartPricingDismissedUpdateReducer {

        override fun invoke(
            state: BulkTicketSaleModel,
            message: WhatIsSmartPricingDismissed,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?> {
            // Args and the Smart Pricing prices come from the current model. bottomSheetState is
            // not touched here, so any sheet state stays exactly as it came in.
            return state to trackerEffects.trackWhatIsSmartPricingDismiss(
                args = state.args,
                prices = state.smartPricingAnalyticsPrices(0),
            )
        }
    }
}
