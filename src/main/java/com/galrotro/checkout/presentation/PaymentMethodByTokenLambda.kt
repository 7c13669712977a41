/*
 * Selects the saved card whose token matches the given token and dispatches a Card selection for
 * it. Nothing is sent if the payment methods model is not Initialized or no card matches.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class PaymentMethodByTokenLambda(
    private val model: Model,
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        (model.paymentMethodsModel as? PaymentMethodsModel.Initialized)?.cards?.find {
            it.token == token
        }?.also { dispatch(PaymentMethodMessage.UserSelectsPaymentMethod(CheckoutMethodSelection.Card(it))) }
    }
}
