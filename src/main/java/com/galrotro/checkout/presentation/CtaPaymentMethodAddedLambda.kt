/*
 * Maps the result of adding a payment method to a message. A null result dispatches Failed, and a
 * non-null method dispatches Success with it, the same mapping as AddPaymentMethodResultLambda.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod

internal class CtaPaymentMethodAddedLambda(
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
