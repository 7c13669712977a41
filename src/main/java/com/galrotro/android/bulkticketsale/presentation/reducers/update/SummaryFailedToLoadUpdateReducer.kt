/*
 * Handles a failed summary load for the bulk ticket sale screen. Impl logs the throwable carried
 * by the message through the injected Logger. On a Loaded model it then stores that throwable as
 * Async.Failure in summaryAsync and schedules no further effect. Any other model variant makes the
 * reducer throw.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public fun interface SummaryFailedToLoadUpdateReducer :
    UpdateReducer<
        BulkTicketSaleMessage.Summary.FailedToLoad,
        BulkTicketSaleMessage,
        BulkTicketSaleModel,
        > {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Summary.FailedToLoad): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val logger: Logger,
    ) : SummaryFailedToLoadUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Summary.FailedToLoad,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val throwable = message.failure
            // Logging runs before the model check, so the failure is logged even when the reducer
            // then throws for a non-Loaded model.
            logger.e("SummaryFailedToLoadUpdateReducer", "Failed to load bulk ticket sale summary", throwable)
            // Returning none() ends this update with no follow-up work; summaryAsync is the only
            // field copy changes.
            return when (model) {
                is BulkTicketSaleModel.Loaded ->
                    Pair(
                        model.copy(summaryAsync = Async.Failure(throwable)),
                        none(),
                    )

                else -> error("Attempted to handle summary load failure on a non-loaded model")
            }
        }
    }
}
