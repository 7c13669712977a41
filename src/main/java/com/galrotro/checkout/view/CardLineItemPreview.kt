/*
 * Previews the card line item in light and dark themes inside PreviewWrapper. It is given a fixed
 * active Mastercard selection with an empty cardId, it is not the current method, and every
 * callback does nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun CardLineItemPreview() {
    PreviewWrapper {
        // Every callback is an empty lambda, so taps in an interactive preview change nothing.
        PaymentMethodDropDownComposables.CardLineItem(
            selection = PaymentMethodSelectionProps.Card(
                active = true,
                cardId = "",
                lastFourDigits = "4321",
                firstName = "Bob",
                lastName = "Dobalina",
                cardType = PaymentMethodCardType.MASTERCARD,
                expirationMonth = 1,
                expirationYear = 2033,
            ),
            isCurrent = false,
            onCurrentClick = {},
            onEditClick = {},
            onRemoveClick = {},
        )
    }
}
