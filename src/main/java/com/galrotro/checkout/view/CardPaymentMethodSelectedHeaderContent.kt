/*
 * Captures a Card header composable set together with the selected card and the current error, and
 * renders the card selected header from them each time it is invoked.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class CardPaymentMethodSelectedHeaderContent(
    private val card: PaymentMethodHeaderComposables.Card,
    private val selection: PaymentMethodSelectionProps.Card,
    private val error: PaymentMethodsLineItemProps.Error
) {
    @Composable
    operator fun invoke() {
        card.CardPaymentMethodSelectedHeader(
            selection = selection,
            error = error
        )
    }
}
