/*
 * Renders the top part of the card payment header for one fixed selected card, passed through
 * unchanged to the Card composables.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

internal class CardPaymentMethodsHeaderTopContent(
    private val card: PaymentMethodHeaderComposables.Card,
    private val selectedCard: PaymentMethodSelectionProps.Card
) {
    @Composable
    operator fun invoke() {
        card.CardPaymentMethodsHeaderTop(card = selectedCard)
    }
}
