/*
 * Restarts loading after a failed load by replacing the model with a Loading state and returning
 * an initial load effect. The message carries no data (Unit), and the model's state is not
 * checked, so a retry from any state resets it.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider

internal fun interface PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer : UpdateReducer<Unit, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: Unit): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>>

    class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: Unit
        ): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>> {
            // Both this call and the next line read only the incoming model, so building the
            // effect before the new model changes neither result.
            val effect = effects.loadInitially(model.args)
            // Only args and the shouldShowSmartPricingTutorial flag carry over into Loading;
            // anything else the old model held is dropped.
            val newModel = BulkTicketSaleModel.Loading(model.args, shouldShowSmartPricingTutorial = model.shouldShowSmartPricingTutorial)
            return newModel to effect
        }

        // Each invoke creates a new Impl with a fresh effects instance.
        class MetroFactory(
            private val effects: BulkTicketSaleEffects.MetroFactory,
        ) : Provider<PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer> {
            override operator fun invoke(): PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer = Impl(
                effects = effects(),
            )
        }
    }
}
