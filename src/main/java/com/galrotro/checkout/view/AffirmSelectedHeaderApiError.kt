/*
 * Renders the Affirm selected-payment-method header inside a Column, fed a fixed API-delivered
 * error.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

@Composable
fun AffirmSelectedHeaderApiError() {
    Column {
        // The message string is hard-coded, so every call passes the header the same text.
        PaymentMethodHeaderComposables.Affirm.AffirmPaymentMethodSelectedHeader(
            PaymentMethodsLineItemProps.Error.ApiDeliveredError("Checkout price must be at least $50 to purchase with Affirm")
        )
    }
}
