/*
 * Helper functions for payment method state: they pick the initial checkout selection from the
 * card list and GPay availability, mark one card as default by token, and replace an initialized
 * payment methods model inside Model.
 */
@file:JvmName("PaymentMethodMessageKt")

package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel

fun selectDefaultPaymentMethod(
    cards: List<PaymentMethod>,
    isGPayAvailable: Boolean,
    shouldSelectDefaultPaymentMethod: Boolean
): CheckoutMethodSelection {
    val defaultCard = if (shouldSelectDefaultPaymentMethod) {
        cards.firstOrNull { it.isDefault }
    } else {
        null
    }
    return if (defaultCard != null) {
        CheckoutMethodSelection.Card(defaultCard)
    } else {
        if (cards.isEmpty()) {
            if (isGPayAvailable) CheckoutMethodSelection.GPay else CheckoutMethodSelection.None
        } else {
            val firstCard = cards.firstOrNull { it.isDefault }
            if (firstCard != null) {
                CheckoutMethodSelection.Card(firstCard)
            } else {
                // For example, two cards with none marked default give GPay when it is available,
                // otherwise the first card. No cards at all give GPay or None.
                if (isGPayAvailable) CheckoutMethodSelection.GPay else CheckoutMethodSelection.Card(cards.first())
            }
        }
    }
}

// Updates the cards in place and returns the same list.
fun setCardToDefault(
    uuid: String,
    fromCards: List<PaymentMethod>
): List<PaymentMethod> = fromCards.onEach { card -> card.isDefault = card.token == uuid }

internal inline fun Model.updatePaymentMethodsModel(
    function: (PaymentMethodsModel.Initialized, PaymentMethodsModel.Initialized) -> PaymentMethodsModel
): Model {
    // This throws IllegalStateException unless the model is Initialized, so it must only be called
    // once the model is Initialized. The same instance is passed as both lambda arguments.
    val initialized = paymentMethodsModel as? PaymentMethodsModel.Initialized
        ?: error("Payment methods model is not initialized")
    return copy(
        paymentMethodsModel = function(initialized, initialized)
    )
}
