package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.totalPrice
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

import java.math.BigDecimal

internal class SelectDefaultPaymentMethodUpdate(
    private val thisCommit: Model,
    private val model: Model
) : (
    PaymentMethodsModel.Initialized,
    PaymentMethodsModel.Initialized
) -> PaymentMethodsModel.Initialized {
    override operator fun invoke(
        model: PaymentMethodsModel.Initialized,
        initialModel: PaymentMethodsModel.Initialized
    ): PaymentMethodsModel.Initialized {
        // Fills in a default only when nothing is selected, so an existing choice is never
        // overridden.
        if (model.selectedPaymentMethod is CheckoutMethodSelection.None) {
            val eventSupportsGooglePay = thisCommit.listingSupportsGPay()
            // `this.model` is the constructor's Model; the bare `model` here is the
            // payment-methods parameter that shadows it. A cart that has not loaded yields null
            // and does not count as zero.
            val zeroDollarCheckout =
                this.model.cartAsync.successOrNull()?.totalPrice == BigDecimal.ZERO

            return model.copy(
                selectedPaymentMethod = selectDefaultPaymentMethod(
                    cards = model.cards,
                    isGPayAvailable = eventSupportsGooglePay,
                    shouldSelectDefaultPaymentMethod = !zeroDollarCheckout
                )
            )
        }
        return model
    }
}
