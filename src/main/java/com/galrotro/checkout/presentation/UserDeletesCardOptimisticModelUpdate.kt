/*
 * Removes a card from the payment methods before the delete request completes and keeps the card
 * selection pointing at a remaining card. Cards and selection come from the PaymentMethodsModel
 * passed at construction, not from the model given to invoke, and the result is a copy of that
 * constructor model written into invoke's model.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

internal class UserDeletesCardOptimisticModelUpdate(
    private val message: PaymentMethodMessage,
    private val paymentMethodsModel: PaymentMethodsModel
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        message as PaymentMethodMessage.UserDeletesCard.OptimisticRequest
        // Throws ClassCastException unless the payment methods model is Initialized.
        paymentMethodsModel as PaymentMethodsModel.Initialized
        val cards = paymentMethodsModel.cards
        var selectedPaymentMethod: CheckoutMethodSelection = paymentMethodsModel.selectedPaymentMethod

        // A selection that is not a card is kept as is.
        if (selectedPaymentMethod is CheckoutMethodSelection.Card) {
            // the first card other than the deleted one becomes selected, else None
            val remainingCard = cards.firstOrNull { it.token != message.card.uuid }

            selectedPaymentMethod = if (remainingCard != null) {
                CheckoutMethodSelection.Card(remainingCard)
            } else {
                CheckoutMethodSelection.None
            }
        }

        return model.copy(
            paymentMethodsModel = paymentMethodsModel.copy(
                cards = cards.filterNot { card ->
                    message.card.uuid == card.token
                },
                selectedPaymentMethod = selectedPaymentMethod
            )
        )
    }
}
