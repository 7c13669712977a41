/*
 * Stores the seats the user picked on a loaded bulk ticket sale model and tracks the change. The
 * message's seat selection replaces the one in preferences with no check against the current
 * value. Sending the same seats again therefore still yields a new model and a tracking event. A
 * model that is not Loaded throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.Settings.UserSelectedSeats
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SettingsUserSelectedSeatsUpdateReducer :
    UpdateReducer<UserSelectedSeats, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: UserSelectedSeats): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SettingsUserSelectedSeatsUpdateReducer {
        override fun invoke(model: BulkTicketSaleModel, message: UserSelectedSeats):
            Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> = when (model) {
            is BulkTicketSaleModel.Loaded -> {
                // Only seatSelection changes; the other selections are carried over by copy.
                val selections = model.preferences.selections.copy(
                    seatSelection = message.seatSelectionTicketPositionIds,
                )

                val updatedModel = model.copy(
                    preferences = model.preferences.copy(
                        selections = selections,
                    ),
                )

                // The event gets the number of ticketPositionIds and the selection's description;
                // for example, three ids give a count of 3.
                updatedModel to trackerEffects.trackSeatSelectionChange(
                    count = selections.seatSelection.ticketPositionIds.size,
                    seats = selections.seatSelection.description,
                )
            }

            else -> {
                // Throws IllegalStateException, so this message is only valid after loading.
                error("Attempted to select seats on a non-loaded model")
            }
        }
    }
}
