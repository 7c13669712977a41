/*
 * When the user's cards load, this replaces the payment methods state with a new Initialized state
 * that holds those cards. Google Pay support comes from the listing flag.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.GPayModel
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import kotlin.jvm.functions.Function1

internal class HandlePaymentMethodMessage2(
    private val message: PaymentMethodMessage,
    private val listingSupportsGPay: Boolean,
    private val defaultPaymentMethod: CheckoutMethodSelection?,
) : Function1<Model, Model> {
    override operator fun invoke(it: Model): Model {
        val cards = (message as PaymentMethodMessage.UserCardsFetchSuccess).cards
        val model = GPayModel(listingSupportsGPay)
        // Arguments are positional, so their order must match Initialized's parameters: cards,
        // Google Pay state, then selection, which falls back to None when there is no default.
        val model2 = PaymentMethodsModel.Initialized(
            cards,
            model,
            defaultPaymentMethod ?: CheckoutMethodSelection.None,
        )
        return it.copy(paymentMethodsModel = model2)
    }
}
