/*
 * Renders the payment-method line item in a Compose preview with fully populated sample state. Two
 * saved cards are supplied, and only the first is flagged selected. The header state has no error
 * and repeats that first card as its selected card. Google Pay and Affirm are both marked
 * selected. Every action callback is an empty lambda, so interactions in the preview do nothing.
 * The add-payment-method contract is a fake object whose params are all null.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.checkout.presentation.AddPaymentMethodActivityResultContract
import com.galrotro.checkout.presentation.FakeAddPaymentMethodActivityResultContract
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

import kotlinx.collections.immutable.persistentListOf

/**
 * showBackground draws a default background behind the rendered content instead of a transparent
 * canvas.
 */
@Preview(showBackground = true)
@Composable
private fun PaymentMethodsLineItemPreview() {
    // The single child is pinned to the top-start corner; the arrangement only matters if more
    // children are added.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's selectedCard repeats the first saved card field for field, including the
        // ending 9876 and isSelected true, so the header and the list show the same selection.
        // Saved methods are built with persistentListOf, which yields an immutable persistent
        // list. Each card carries a numeric expiry month and four-digit year.
        PaymentMethodHeaderComposables.PaymentMethodsLineItem(
            props = PaymentMethodsLineItemProps.Initialized(
                actions = PaymentMethodsLineItemProps.Actions(
                    onMethodSelected = {},
                    onPwgc = {},
                    onGiftcard = {},
                    onManualGiftcard = {},
                    onCard = {},
                    onManualCard = {},
                    onAlternatePaymentMethod = {},
                ),
                savedPaymentMethods = persistentListOf(
                    PaymentMethodSelectionProps.Card(
                        isSelected = true,
                        brand = "2",
                        lastFourDigit = "9876",
                        paymentMethodId = "Fox",
                        submerchantId = "Mulder",
                        cardType = PaymentMethodCardType.MASTERCARD,
                        expMonth = 12,
                        expYear = 2033,
                    ),
                    PaymentMethodSelectionProps.Card(
                        isSelected = false,
                        brand = "2",
                        lastFourDigit = "5432",
                        paymentMethodId = "Dr. Dana",
                        submerchantId = "Scully",
                        cardType = PaymentMethodCardType.VISA,
                        expMonth = 11,
                        expYear = 2032,
                    )
                ),
                paymentMethodSelectionHeaderState = PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState(
                    error = PaymentMethodsLineItemProps.Error.None,
                    selectedCard = PaymentMethodSelectionProps.Card(
                        isSelected = true,
                        brand = "2",
                        lastFourDigit = "9876",
                        paymentMethodId = "Fox",
                        submerchantId = "Mulder",
                        cardType = PaymentMethodCardType.MASTERCARD,
                        expMonth = 12,
                        expYear = 2033,
                    ),
                ),
                googlePayPaymentCard = PaymentMethodSelectionProps.GPay(
                    isSelected = true
                ),
                affirm = PaymentMethodSelectionProps.Affirm(
                    isSelected = true,
                ),
                addPaymentMethodActivityResultContract = FakeAddPaymentMethodActivityResultContract,
                addPaymentMethodActivityResultContractParams = AddPaymentMethodActivityResultContract.Params(
                    openInFullScreen = null,
                    inventoryId = null,
                    offerId = null,
                ),
            )
        )
    }
}
