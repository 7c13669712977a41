/*
 * Renders the GPay selected header from the given GPay composables, using the error fixed when
 * this invoker was built.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class GPaySelectedHeaderContent(
    private val pay: PaymentMethodHeaderComposables.GPay,
    private val error: PaymentMethodsLineItemProps.Error
) {
    @Composable
    operator fun invoke() {
        pay.GPaySelectedHeader(error = error)
    }
}
