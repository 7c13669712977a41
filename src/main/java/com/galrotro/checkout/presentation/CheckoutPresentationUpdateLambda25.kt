/*
 * Stores the customer info from a successful edit as the local customer info and clears the
 * customer info failure, so an earlier edit error stops showing.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda25(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val Success = message as CheckoutMessage.CustomerInfo.EditResult.Success
        return model.copy(
            localCustomerInfo = Success.customerInfo,
            failures = model.failures.copy(
                customerInfoFailure = null,
            ),
        )
    }
}
