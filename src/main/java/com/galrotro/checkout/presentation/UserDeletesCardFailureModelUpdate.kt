/*
 * Applies UserDeletesCardFailureUpdate to the payment methods part of the model through
 * updatePaymentMethodsModel.
 */
package com.galrotro.checkout.presentation

internal class UserDeletesCardFailureModelUpdate(
    private val message: PaymentMethodMessage
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        return model.updatePaymentMethodsModel(UserDeletesCardFailureUpdate(message))
    }
}
