/*
 * Handles dismissal of the smart pricing tutorial. A Loaded model gets its tutorial flag turned
 * off, while Loading and Error models pass through unchanged; in every case the model is paired
 * with the effect that marks the tutorial as viewed.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface TutorialDismissedUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.TutorialDismissed, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.TutorialDismissed): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : TutorialDismissedUpdateReducer {
        // The trailing to applies to the whole when, so markTutorialAsViewed is emitted even while
        // loading or after an error, and a dismissal before loading still records the tutorial as
        // viewed.
        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.TutorialDismissed,
        ) = when (currentModel) {
            is BulkTicketSaleModel.Loading -> {
                currentModel
            }
            is BulkTicketSaleModel.Loaded -> {
                currentModel.copy(
                    shouldShowSmartPricingTutorial = false,
                )
            }
            is BulkTicketSaleModel.Error -> {
                currentModel
            }
        } to effects.markTutorialAsViewed()
    }
}
