/*
 * Replaces the card list with the fetched cards and clears the inline error; initialModel is not
 * read.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class UserCardsFetchSuccessUpdate(
    private val message: PaymentMethodMessage
) : (PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized) -> PaymentMethodsModel.Initialized {
    override operator fun invoke(
        model: PaymentMethodsModel.Initialized,
        initialModel: PaymentMethodsModel.Initialized
    ): PaymentMethodsModel.Initialized {
        // Only UserCardsFetchSuccess is accepted; any other PaymentMethodMessage makes the cast
        // throw ClassCastException.
        message as PaymentMethodMessage.UserCardsFetchSuccess
        return model.copy(
            cards = message.cards,
            inlineError = PaymentMethodsModel.Error.None
        )
    }
}
