/*
 * When the user's cards fail to load, this replaces the payment methods state with a new
 * Initialized state that shows the load error inline. The state is built from the Google Pay
 * support flag and the default selection. The old payment methods state is discarded.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.GPayModel
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import kotlin.jvm.functions.Function1

internal class HandlePaymentMethodMessage1(
    private val message: PaymentMethodMessage,
    private val listingSupportsGPay: Boolean,
    private val defaultPaymentMethod: CheckoutMethodSelection?,
) : Function1<Model, Model> {
    override operator fun invoke(it: Model): Model {
        // The message must be UserCardFetchFailure. Any other subtype makes this cast throw
        // ClassCastException.
        val error = (message as PaymentMethodMessage.UserCardFetchFailure).error
        val model = GPayModel(listingSupportsGPay)
        val model2 = PaymentMethodsModel.Initialized(
            gPayState = model,
            selectedPaymentMethod = defaultPaymentMethod ?: CheckoutMethodSelection.None,
            inlineError = error,
        )
        return it.copy(paymentMethodsModel = model2)
    }
}
