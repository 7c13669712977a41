/*
 * Handles the TutorialStateLoaded message by copying its shouldShow into the model's
 * shouldShowSmartPricingTutorial flag, whatever state the model is in, and returns that model
 * paired with an effect that does nothing. All other model fields stay as they were.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import oolong.Effect
import kotlinx.coroutines.CoroutineScope

public fun interface TutorialStateLoadedUpdateReducer : UpdateReducer<BulkTicketSaleMessage.TutorialStateLoaded, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.TutorialStateLoaded): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl : TutorialStateLoadedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.TutorialStateLoaded,
        ): Pair<BulkTicketSaleModel, suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit> {
            // Each branch calls the copy of its own state type, so the model keeps its Error,
            // Loaded or Loading kind. The when has no else branch, so a new model subtype needs
            // its own branch here.
            val updatedModel = when (model) {
                is BulkTicketSaleModel.Error -> {
                    model.copy(shouldShowSmartPricingTutorial = message.shouldShow)
                }
                is BulkTicketSaleModel.Loaded -> {
                    model.copy(shouldShowSmartPricingTutorial = message.shouldShow)
                }
                is BulkTicketSaleModel.Loading -> {
                    model.copy(shouldShowSmartPricingTutorial = message.shouldShow)
                }
            }
            // Loading the tutorial state only updates the model and dispatches nothing.
            val effect: suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = { }
            // Example: a Loading model with the flag false and a message with shouldShow true give
            // a Loading model with the flag true and an empty effect.
            return updatedModel to effect
        }
    }
}
