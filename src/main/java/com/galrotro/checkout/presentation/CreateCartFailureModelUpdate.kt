/*
 * Handles a CreateCartResult.Failure message; the cast throws ClassCastException for any other
 * message.
 */
package com.galrotro.checkout.presentation

internal class CreateCartFailureModelUpdate(
    private val message: CheckoutMessage
) : (Model) -> Model {
    override fun invoke(model: Model): Model {
        message as CheckoutMessage.CreateCartResult.Failure
        throw NullPointerException()
    }
}
