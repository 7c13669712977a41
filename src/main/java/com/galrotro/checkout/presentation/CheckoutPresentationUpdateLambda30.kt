/*
 * Ignores the model passed in and returns the captured updated model.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda30(private val updatedModel: Model) : Function1<Model, Model> {
    override fun invoke(model: Model) = updatedModel
}
