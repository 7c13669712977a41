/*
 * Applies the default-card change before the request completes, so the new default shows at once.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class HandlePaymentMethodMessage12Update(
    private val message: PaymentMethodMessage,
) : Function2<PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized> {
    override operator fun invoke(
        original: PaymentMethodsModel.Initialized,
        it: PaymentMethodsModel.Initialized,
    ): PaymentMethodsModel.Initialized {
        // The message must be UserSetsCardAtDefault.OptimisticRequest. The uuid comes from the
        // request's card, and inlineError and the selection stay as they were in original.
        val optimisticRequest = message as PaymentMethodMessage.UserSetsCardAtDefault.OptimisticRequest
        return original.copy(
            cards = setCardToDefault(optimisticRequest.card.uuid, original.cards),
        )
    }
}
