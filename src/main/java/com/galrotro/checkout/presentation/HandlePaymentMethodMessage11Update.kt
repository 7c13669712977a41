/*
 * Handles a failed set-default-card request. It rebuilds the card list around the uuid in the
 * failure and shows the failure's error inline.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class HandlePaymentMethodMessage11Update(
    private val message: PaymentMethodMessage,
) : Function2<PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized> {
    override operator fun invoke(
        original: PaymentMethodsModel.Initialized,
        it: PaymentMethodsModel.Initialized,
    ): PaymentMethodsModel.Initialized {
        // The message must be UserSetsCardAtDefault.Failure, otherwise the cast throws. Only
        // original is read, so whatever it holds is dropped.
        val failure = message as PaymentMethodMessage.UserSetsCardAtDefault.Failure
        return original.copy(
            cards = setCardToDefault(failure.uuid, original.cards),
            inlineError = failure.error,
        )
    }
}
