/*
 * Turns a FailedToInitializeSession message into an Error model after logging the failure, and
 * starts no further effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.FailedToInitializeSession
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

internal fun interface FailedToInitializeSessionUpdateReducer :
    UpdateReducer<FailedToInitializeSession, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, subMessage: FailedToInitializeSession): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(private val logger: Logger) : FailedToInitializeSessionUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            subMessage: FailedToInitializeSession,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The failure from the message is logged before the model is replaced, tagged with
            // this reducer's name.
            logger.e("FailedToInitializeSessionUpdateReducer", "Failed to initialize bulk ticket sale session", subMessage.failure)

            // Only args and shouldShowSmartPricingTutorial carry over, read from the base model
            // type, so this works whatever state the model was in. The Error model keeps the same
            // failure that was logged.
            return Pair(
                BulkTicketSaleModel.Error(
                    args = model.args,
                    shouldShowSmartPricingTutorial = model.shouldShowSmartPricingTutorial,
                    failure = subMessage.failure,
                ),
                none(),
            )
        }
    }
}
