/*
 * Records an optimistically requested quantity in the splits model.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda23(private val message: CheckoutMessage, private val model: Model) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val OptimisticRequest = message as CheckoutMessage.UserSelectedQuantity.OptimisticRequest
        // Split options are read from the model captured at construction, while the copy starts
        // from the model passed in, so the two can differ.
        return model.copy(
            splitsModel = SplitsModel(
                this.model.splitsModel.options,
                OptimisticRequest.newQuantity,
            ),
        )
    }
}
