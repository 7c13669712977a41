/*
 * Stores the price the seller originally paid on one event of a Loaded model, taken from text in
 * the message. It rebuilds the chosen event's pricing while keeping its PriceRequired or
 * PriceOptional variant. It then puts that pricing back into the event variant that holds it and
 * replaces the entry in a copy of prelistEvents. No effect is produced, and any model that is not
 * Loaded throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserTappedSaveOriginalPriceButton
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing.PriceOptional
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.EventPricing.PriceRequired
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import oolong.effect.none

public interface UserTappedSaveOriginalPriceButtonUpdateReducer :
    UpdateReducer<UserTappedSaveOriginalPriceButton, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserTappedSaveOriginalPriceButton): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl : UserTappedSaveOriginalPriceButtonUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: UserTappedSaveOriginalPriceButton,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    val eventIndex = message.ticketGroupIndex
                    // The value arrives as text and is parsed with toIntOrNull. "120" stores 120,
                    // while "", "12.50" or "abc" store null, clearing any earlier price.
                    val originallyPaidPrice = message.originallyPaidPrice

                    // toMutableList copies the list, so the replacement below leaves the incoming
                    // model's list as it was. ticketGroupIndex must be within range, or the lookup
                    // throws.
                    val updatedEvents = model.prelistEvents.toMutableList()
                    val event = updatedEvents[eventIndex]
                    val updatedPricing = when (val pricing = event.pricing) {
                        is PriceRequired -> pricing.copy(originallyPaidPrice = originallyPaidPrice.toIntOrNull())
                        is PriceOptional -> pricing.copy(originallyPaidPrice = originallyPaidPrice.toIntOrNull())
                    }

                    // The casts rely on ForListing.Initial and ForSummary holding PriceRequired
                    // and ForPricing holding PriceOptional. The pricing variant was kept above, so
                    // only a mismatched pairing would throw ClassCastException.
                    val updatedEvent = when (event) {
                        is PrelistEvent.ForListing.Initial -> event.copy(pricing = updatedPricing as PriceRequired)
                        is PrelistEvent.ForPricing -> event.copy(pricing = updatedPricing as PriceOptional)
                        is PrelistEvent.ForSummary -> event.copy(pricing = updatedPricing as PriceRequired)
                    }

                    updatedEvents[eventIndex] = updatedEvent

                    model.copy(
                        prelistEvents = updatedEvents,
                    ) to none()
                }

                else -> error("Attempted to save original price on a non-loaded model")
            }
        }
    }
}
