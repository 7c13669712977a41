/*
 * Handles a failed pricing-sheet update: the failure is logged under a fixed tag and message, then
 * the current model, whatever its state, is replaced by an Error model and no follow-up effect is
 * scheduled.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.PricingSheet
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Next
import oolong.effect.none

public fun interface PricingSheetUpdateFailureUpdateReducer : UpdateReducer<PricingSheet.Update.Failure, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(currentModel: BulkTicketSaleModel, message: PricingSheet.Update.Failure): Next<BulkTicketSaleModel, BulkTicketSaleMessage>

    @Inject
    class Impl(
        private val logger: Logger,
    ) : PricingSheetUpdateFailureUpdateReducer {

        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: PricingSheet.Update.Failure,
        ): Next<BulkTicketSaleModel, BulkTicketSaleMessage> {
            logger.e("PricingSheetUpdateFailureUpdateReducer", "Failed to update price for bulk ticket sale ticket group", message.failure)

            // Only args and shouldShowSmartPricingTutorial carry over, both read from the base
            // model type, so this works whether or not the model was Loaded; no other state, such
            // as prelist events or their prices, is passed to the Error model.
            return Pair(
                BulkTicketSaleModel.Error(
                    args = currentModel.args,
                    shouldShowSmartPricingTutorial = currentModel.shouldShowSmartPricingTutorial,
                    failure = message.failure,
                ),
                none(),
            )
        }
    }
}
