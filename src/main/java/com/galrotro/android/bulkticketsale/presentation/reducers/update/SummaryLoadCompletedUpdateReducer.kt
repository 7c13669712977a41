/*
 * Stores a loaded summary response and emits a tracking effect for it. On a Loaded model, Impl
 * puts message.response into summaryAsync and returns the effect built by the injected
 * BulkTicketSaleTrackerEffects. Any other model variant throws IllegalStateException through
 * error.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect

public fun interface SummaryLoadCompletedUpdateReducer :
    UpdateReducer<
        BulkTicketSaleMessage.Summary.Loaded,
        BulkTicketSaleMessage,
        BulkTicketSaleModel,
        > {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.Loaded): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SummaryLoadCompletedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.Loaded,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The tracker receives model as it was before copy. Its summaryAsync therefore still
            // holds the previous value, for example Loading after the load-started reducer ran,
            // not the new Success.
            return if (model is BulkTicketSaleModel.Loaded) {
                // The summary is stored as Success. The tracker gets the loaded model and the
                // response's payout details.
                Pair(
                    model.copy(summaryAsync = Async.Success(message.response)),
                    trackerEffects.trackSummaryLoad(
                        loaded = model,
                        response = message.response,
                    ),
                )
            } else {
                // Because error throws, a completion that arrives for a non-Loaded model stops the
                // update instead of being dropped.
                error("Attempted to update model with summary load completion on a non-loaded model")
            }
        }
    }
}
