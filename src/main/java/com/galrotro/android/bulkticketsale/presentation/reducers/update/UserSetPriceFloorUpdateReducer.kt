/*
 * Handles the user setting a smart price floor on one prelist event. It copies the chosen floor
 * into that event's pricing, puts the edited event back into a new list at the same index and
 * returns the updated loaded model with no effect. Because the effect is none(), this reducer
 * neither sends nor tracks the floor; it only holds the floor in the model.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.UserSetPriceFloor
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForListing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForPricing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForSummary
import com.galrotro.oolong.core.UpdateReducer
import kotlin.Pair
import oolong.Effect
import oolong.effect.none

/**
 * Processing of [UserSetPriceFloor] message
 */
public fun interface UserSetPriceFloorUpdateReducer :
    UpdateReducer<UserSetPriceFloor, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserSetPriceFloor): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    class Impl : UserSetPriceFloorUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            floor: UserSetPriceFloor,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // eventIndex must lie within prelistEvents, and an out-of-range index throws when the
            // event is read.
            val eventIndex = floor.eventIndex
            // A non-Loaded model throws IllegalStateException through error().
            if (model !is Loaded) {
                error("Attempted to set price floor on a non-loaded model")
            }

            // All three event states accept a floor, and each branch changes only
            // selectedSmartPriceFloor. Each state is its own type with its own copy function, so
            // each needs a separate branch.
            val updatedPrelistEvent = when (val event = model.prelistEvents[eventIndex]) {
                is ForListing.Initial -> event.copy(
                    pricing = event.pricing.copy(
                        selectedSmartPriceFloor = floor.priceFloor,
                    ),
                )

                is ForPricing -> event.copy(
                    pricing = event.pricing.copy(
                        selectedSmartPriceFloor = floor.priceFloor,
                    ),
                )

                is ForSummary -> event.copy(
                    pricing = event.pricing.copy(
                        selectedSmartPriceFloor = floor.priceFloor,
                    ),
                )
            }

            // toMutableList builds a new list, so the previous model's events stay untouched.
            val updatedPrelistEvents = model.prelistEvents
                .toMutableList()
                .apply { set(eventIndex, updatedPrelistEvent) }

            val updatedModel = model.copy(prelistEvents = updatedPrelistEvents)

            return updatedModel to none()
        }
    }
}
