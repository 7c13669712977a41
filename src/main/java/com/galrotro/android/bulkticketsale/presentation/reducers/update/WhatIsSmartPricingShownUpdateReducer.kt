/*
 * Handles the WhatIsSmartPricingShown message by returning the current model together with an
 * analytics effect, so no state changes. The effect comes from the injected tracker effects, built
 * from the model's args and the prices that smartPricingAnalyticsPrices computes for the argument
 * 0. MetroFactory supplies the reducer and builds a fresh Impl on every call.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import dev.zacsweers.metro.Provider

interface WhatIsSmartPricingShownUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.WhatIsSmartPricingShown, BulkTicketSaleMessage, BulkTicketSaleModel> {
    /**
     * Maps one WhatIsSmartPricingShown message to the next model and the effect to run.
     */
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.WhatIsSmartPricingShown): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects
    ) : WhatIsSmartPricingShownUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.WhatIsSmartPricingShown
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The model stays unchanged; only the tracking effect is emitted.
            return model to trackerEffects.trackWhatIsSmartPricingShow(
                args = model.args,
                prices = model.smartPricingAnalyticsPrices(0)
            )
        }

        class MetroFactory(
            private val trackerEffects: BulkTicketSaleTrackerEffects.MetroFactory
        ) : Provider<WhatIsSmartPricingShownUpdateReducer> {
            /**
             * Invokes the tracker effects factory on each call, so every returned Impl gets its
             * own tracker effects object.
             */
            override fun invoke(): WhatIsSmartPricingShownUpdateReducer {
                return Impl(trackerEffects = trackerEffects())
            }
        }
    }
}
