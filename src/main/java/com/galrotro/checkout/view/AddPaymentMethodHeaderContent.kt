/*
 * Wraps the shared add-payment-method header in a no-argument composable invoker that renders it
 * with the error captured at construction.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class AddPaymentMethodHeaderContent(
    private val headerComposables: PaymentMethodHeaderComposables,
    private val error: PaymentMethodsLineItemProps.Error
) {
    @Composable
    operator fun invoke() {
        headerComposables.AddPaymentMethodHeader(error = error)
    }
}
