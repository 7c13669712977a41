/*
 * Handles a failed card delete: the card from the message is appended to the list and the
 * message's error is shown inline.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class UserDeletesCardFailureUpdate(
    private val message: PaymentMethodMessage
) : (
    PaymentMethodsModel.Initialized,
    PaymentMethodsModel.Initialized
) -> PaymentMethodsModel.Initialized {
    override operator fun invoke(
        model: PaymentMethodsModel.Initialized,
        initialModel: PaymentMethodsModel.Initialized
    ): PaymentMethodsModel.Initialized {
        message as PaymentMethodMessage.UserDeletesCard.Failure
        // The card is appended at the end, so its earlier position is not restored; e.g. [A, C]
        // after B failed to delete becomes [A, C, B].
        return model.copy(
            cards = model.cards + message.userCard,
            inlineError = message.error
        )
    }
}
