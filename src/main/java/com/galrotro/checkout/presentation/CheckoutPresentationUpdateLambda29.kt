/*
 * Puts a fixed fatal-failure error message on the model and leaves every other field as it was.
 */
package com.galrotro.checkout.presentation

internal object CheckoutPresentationUpdateLambda29 : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        return model.copy(
            errorMessage = "Fatal failure, see logs",
        )
    }
}
