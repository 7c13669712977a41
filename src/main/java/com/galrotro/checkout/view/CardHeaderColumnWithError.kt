/*
 * Composable lambda that draws the same selected-card header as cardHeaderColumn, with the same
 * card props, but in its API-delivered error state.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

val cardHeaderColumnWithError: @Composable (() -> Unit) = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Only the second argument differs from cardHeaderColumn. Error.ApiDeliveredError carries
        // a message string, which is passed through exactly as written, escaped characters
        // included. Any change to the card props here should be made in both lambdas so the two
        // states stay comparable.
        PaymentMethodHeaderComposables.Card.CardPaymentMethodSelectedHeader(
            PaymentMethodSelectionProps.Card(
                true,
                "1",
                "0420",
                "Bob",
                "Dobalina",
                PaymentMethodCardType.MASTERCARD,
                12,
                2033,
            ),
            PaymentMethodsLineItemProps.Error.ApiDeliveredError("Yikes there was a problem \uD83D\uDE31"),
        )
    }
}
