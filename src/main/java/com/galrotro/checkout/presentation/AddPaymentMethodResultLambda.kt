/*
 * Turns the result of adding a payment method into a message. A null result dispatches Failed, and
 * any non-null method dispatches Success carrying that same method.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod

internal class AddPaymentMethodResultLambda(
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : (PaymentMethod?) -> Unit {
    override fun invoke(method: PaymentMethod?) {
        when (method) {
            null -> {
                dispatch(PaymentMethodMessage.UserAddsPaymentMethod.Result.Failed)
            }

            else -> {
                dispatch(PaymentMethodMessage.UserAddsPaymentMethod.Result.Success(method))
            }
        }
    }
}
