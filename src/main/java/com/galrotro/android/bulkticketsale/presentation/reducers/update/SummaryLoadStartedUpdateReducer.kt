/*
 * Starts loading the bulk ticket sale summary. On a Loaded model, Impl builds a loadSummary effect
 * from the user's current selections, the prelist events and the listing. It returns that effect
 * together with summaryAsync set to Async.Loading. Models that are not Loaded throw
 * IllegalStateException.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect

public fun interface SummaryLoadStartedUpdateReducer :
    UpdateReducer<
        BulkTicketSaleMessage.Summary.Load,
        BulkTicketSaleMessage,
        BulkTicketSaleModel,
        > {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.Load): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(private val effects: BulkTicketSaleEffects) : SummaryLoadStartedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.Load,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            return if (model is BulkTicketSaleModel.Loaded) {
                val selections = model.preferences.selections
                // The effect is built from the model before copy, but copy changes only
                // summaryAsync, so every argument matches the returned model. payoutMethodType?.id
                // passes null when no payout method type is selected.
                val effect = effects.loadSummary(
                    quantity = selections.quantity,
                    selectedPayoutMethodTypeId = selections.payoutMethodType?.id,
                    prelistEvents = model.prelistEvents,
                    listing = model.listing,
                    selectedCurrencyCode = selections.displayCurrency,
                )
                // Any earlier Success or Failure in summaryAsync is replaced by Loading at once,
                // before the returned effect has run.
                return Pair(
                    model.copy(summaryAsync = Async.Loading),
                    effect,
                )
            } else {
                error("Attempted to load summary on a non-loaded model")
            }
        }
    }
}
