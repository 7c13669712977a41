/*
 * Updates the existing payment methods state after a card fetch failure.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class HandlePaymentMethodMessage4Update(
    private val message: PaymentMethodMessage,
) : Function2<PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized> {
    override operator fun invoke(
        original: PaymentMethodsModel.Initialized,
        it: PaymentMethodsModel.Initialized,
    ): PaymentMethodsModel.Initialized {
        // The message must be UserCardFetchFailure. Only inlineError changes; the cards and
        // selection in original are kept.
        val error = (message as PaymentMethodMessage.UserCardFetchFailure).error
        return original.copy(
            inlineError = error,
        )
    }
}
