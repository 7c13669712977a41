/*
 * Handles a user's change of payout method in the bulk ticket sale flow. It stores the new payout
 * type in the loaded model's selections and returns a batch of effects. The effects reprice the
 * prelisted events and record the change for tracking. When a summary is already in play and every
 * event needs a price, they also reload the summary.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

interface UserSelectedPayoutUpdateReducer : UpdateReducer<BulkTicketSaleMessage.Settings.UserSelectedPayout, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.UserSelectedPayout): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserSelectedPayoutUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Settings.UserSelectedPayout,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val payoutMethodType = message.payoutMethodType
            // Throws IllegalStateException for any model that isn't Loaded, so this message must
            // only be dispatched after loading has finished.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to update payout selection on a non-loaded model")
            }

            // Reselecting the current payout type is a no-op: the same model with no effects, so
            // no repricing or tracking fires.
            if (model.preferences.selections.payoutMethodType == payoutMethodType) {
                return model to none()
            }

            // A summary that is already shown is reset to Loading because it was built for the old
            // payout type; any other state is kept unchanged.
            val clearedSummaryAsync = when (model.summaryAsync) {
                is Async.Success -> Async.Loading
                else -> model.summaryAsync
            }

            val updatedModel = model.copy(
                preferences = model.preferences.copy(
                    selections = model.preferences.selections.copy(
                        payoutMethodType = payoutMethodType,
                    ),
                ),
                summaryAsync = clearedSummaryAsync,
            )

            // Effects go into the batch in list order: pricing update, then tracking, then the
            // optional summary load.
            val effect = buildList {
                add(
                    effects.updatePrelistPricing(
                        quantity = updatedModel.preferences.selections.quantity,
                        selectedPayoutMethodTypeId = payoutMethodType.id,
                        prelistEvents = updatedModel.prelistEvents,
                        listing = updatedModel.listing,
                        selectedCurrencyCode = updatedModel.preferences.selections.displayCurrency,
                    ),
                )

                add(
                    trackerEffects.trackPayoutMethodChange(
                        selections = updatedModel.preferences.selections,
                        listings = updatedModel.preferences.params.eligiblePayoutMethodTypes,
                        payoutMethodType = payoutMethodType,
                    ),
                )

                // Reloads the summary only if it was requested before and every prelisted event's
                // pricing is PriceRequired. An empty prelistEvents list makes `all` true, so the
                // load still runs. A Success summary, turned into Loading above, passes the first
                // check.
                if (updatedModel.summaryAsync !is Async.Uninitialized && updatedModel.prelistEvents.all { it.pricing is BulkTicketSaleModel.EventPricing.PriceRequired }) {
                    add(
                        effects.loadSummary(
                            quantity = updatedModel.preferences.selections.quantity,
                            selectedPayoutMethodTypeId = payoutMethodType.id,
                            prelistEvents = updatedModel.prelistEvents,
                            listing = updatedModel.listing,
                            selectedCurrencyCode = updatedModel.preferences.selections.displayCurrency,
                        ),
                    )
                }
            }.let { batch(it) }

            return updatedModel to effect
        }
    }
}
