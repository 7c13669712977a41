/*
 * Renders the add-payment-method header inside a Column, with its error fixed to the None case.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

@Composable
fun AddPaymentMethodHeaderNone() {
    Column {
        // Error.None is hard-coded here, so callers cannot pass in any other error state.
        PaymentMethodHeaderComposables.AddPaymentMethodHeader(PaymentMethodsLineItemProps.Error.None)
    }
}
