/*
 * Stores the market price flag from a MarketPriceFlagRead message on a loaded model and hands that
 * model to withMarketPrice, whose model and effect pair becomes the result.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.MarketPriceFlagRead
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.MarketPriceFlag
import com.galrotro.android.bulkticketsale.presentation.withMarketPrice
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

internal fun interface MarketPriceFlagReadUpdateReducer :
    UpdateReducer<MarketPriceFlagRead, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, subMessage: MarketPriceFlagRead): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    /**
     * effects is used only to pass to withMarketPrice, which runs on the copy that already holds
     * MarketPriceFlag.Read and so sees the new flag value.
     */
    @Inject
    class Impl(private val effects: BulkTicketSaleEffects) : MarketPriceFlagReadUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            subMessage: MarketPriceFlagRead,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // Unlike the tracking reducers, a model that is not loaded is not an error here. It is
            // returned unchanged with no effect, so the flag read is dropped.
            return when (val loadedModel = model.loadedOrNull()) {
                null -> model to none()

                else -> loadedModel
                    .copy(
                        marketPriceFlag = MarketPriceFlag.Read(isTreatment = subMessage.isTreatment),
                    )
                    .withMarketPrice(
                        effects,
                        false,
                    )
            }
        }
    }
}
