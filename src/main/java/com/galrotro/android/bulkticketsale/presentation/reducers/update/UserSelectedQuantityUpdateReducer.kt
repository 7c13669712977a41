/*
 * Handles the user picking a ticket quantity in the settings step. It writes the new quantity into
 * the loaded model's nested preference selections and returns that model with a batch of two
 * effects: one stores the prelist preferences and one records the change for tracking. The model
 * and both effects use the same quantity value, so the stored preferences match what the screen
 * holds.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.Settings.UserSelectedQuantity
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import kotlin.Pair
import oolong.Effect
import oolong.effect.batch

/**
 * Processing of [UserSelectedQuantity] message
 */
public fun interface UserSelectedQuantityUpdateReducer :
    UpdateReducer<UserSelectedQuantity, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserSelectedQuantity): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    class Impl @Inject constructor(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserSelectedQuantityUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            quantity: UserSelectedQuantity,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // Any state other than Loaded throws IllegalStateException through error(), so this
            // message is only valid once the sale has loaded; after this check the compiler treats
            // model as Loaded.
            if (model !is Loaded) {
                error("Attempted to update quantity selection on a non-loaded model")
            }

            val newQuantity = quantity.quantity
            // Only selections.quantity changes, and the nested copy calls carry over every other
            // preference and the rest of the model.
            val newModel = model.copy(
                preferences = model.preferences.copy(
                    selections = model.preferences.selections.copy(
                        quantity = newQuantity,
                    ),
                ),
            )

            // The payout method id is read from newModel, where it equals the old value because
            // only quantity changed; prelist events and listing come from the unchanged model.
            return newModel to batch(
                listOf(
                    effects.setPrelistPreferences(
                        prelistEvents = model.prelistEvents,
                        listing = model.listing,
                        quantity = newQuantity,
                        payoutMethodTypeId = newModel.preferences.selections.payoutMethodType?.id,
                    ),
                    trackerEffects.trackQuantityChange(
                        quantity = newQuantity,
                    ),
                ),
            )
        }
    }
}
