package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

/**
 * Adds a newly added card to the list and selects it.
 */
internal class HandlePaymentMethodMessage3Update(
    private val message: PaymentMethodMessage,
) : Function2<PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized> {
    override operator fun invoke(
        original: PaymentMethodsModel.Initialized,
        it: PaymentMethodsModel.Initialized,
    ): PaymentMethodsModel.Initialized {
        val card = (message as PaymentMethodMessage.UserAddsPaymentMethod.Result.Success).card
        // Copies the cards into a mutable list so the list in original is never changed. There is
        // no check for an existing card, so the same card added twice appears twice.
        val cards = original.cards.toMutableList()
        cards.add(card)
        return original.copy(
            cards = cards,
            selectedPaymentMethod = CheckoutMethodSelection.Card(card),
        )
    }
}
