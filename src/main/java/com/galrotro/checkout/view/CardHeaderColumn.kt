/*
 * Composable lambda that shows the selected-card payment header inside a column aligned to the top
 * start, using fixed sample card props and no error.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

val cardHeaderColumn: @Composable (() -> Unit) = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The card props are passed by position, including a MASTERCARD type and the numbers 12
        // and 2033. Error.None selects the header's no-error case.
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
            PaymentMethodsLineItemProps.Error.None,
        )
    }
}
