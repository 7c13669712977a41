/*
 * Renders the add-payment-method header inside a Column, with its error fixed to the
 * ProblemLoadingCards case.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

@Composable
fun AddPaymentMethodHeaderProblemLoadingCards() {
    Column {
        // Only the error argument differs from the None variant of this header.
        PaymentMethodHeaderComposables.AddPaymentMethodHeader(PaymentMethodsLineItemProps.Error.ProblemLoadingCards)
    }
}
