/*
 * Renders the GPay selected header inside a Column, passing Error.None so the header receives no
 * error.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

@Composable
fun GPaySelectedHeaderNone() {
    Column {
        PaymentMethodHeaderComposables.GPay.GPaySelectedHeader(PaymentMethodsLineItemProps.Error.None)
    }
}
