/*
 * When the upfront pricing sheet closes, this records which pricing strategy the first event ends
 * up with, compared with its default. The model is never changed; the only possible output is a
 * tracking effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import oolong.effect.none

internal fun interface PricingUpfrontSheetClosedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.PricingUpfrontSheetClosed, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.PricingUpfrontSheetClosed): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?>

    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PricingUpfrontSheetClosedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.PricingUpfrontSheetClosed,
        ): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>?> {
            // Only the first event in the list is tracked. If loadedOrNull() gives null or the
            // event list is empty, this is null and nothing is tracked.
            val eventPricing = model.loadedOrNull()?.prelistEvents?.firstOrNull()
            if (eventPricing == null) {
                return model to none()
            }

            // previousStrategy is the event's defaultPricingStrategy and selectedStrategy is its
            // current pricingStrategyType, so the tracking compares the event's default with
            // whatever strategy its pricing now holds.
            return model to trackerEffects.trackPricingSelection(
                args = model.args,
                eventId = eventPricing.event.id,
                previousStrategy = eventPricing.defaultPricingStrategy,
                selectedStrategy = eventPricing.pricing.pricingStrategyType,
            )
        }

        // Each invoke creates a new Impl with its own tracker effects.
        class MetroFactory(
            private val trackerEffects: BulkTicketSaleTrackerEffects.MetroFactory,
        ) : Provider<PricingUpfrontSheetClosedUpdateReducer> {
            override operator fun invoke(): PricingUpfrontSheetClosedUpdateReducer = Impl(
                trackerEffects = trackerEffects(),
            )
        }
    }
}
