/*
 * Renders the generic bottom half of a payment method header. The error and a noError content slot
 * are passed through unchanged, so the caller decides what that slot draws.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

internal class GenericPaymentMethodsHeaderBottomHalfContent(
    private val composables: PaymentMethodHeaderComposables,
    private val error: PaymentMethodsLineItemProps.Error,
    private val noError: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        composables.GenericPaymentMethodsHeaderBottomHalf(error = error, noError = noError)
    }
}
