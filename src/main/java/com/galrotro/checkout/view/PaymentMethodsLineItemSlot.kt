/*
 * Draws the payment methods line item through two nested gates: its own props must be initialized,
 * and the checkout's line items must not have failed to load.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps
import com.galrotro.presentation.props.AsyncProps

// Shows the payment methods line item unless the line items failed to load.
@Composable
internal fun paymentMethodsContent(paymentMethodsProps: PaymentMethodsLineItemProps, props: CheckoutProps.Initialized) {
    val inputScopedValue = paymentMethodsProps
    if (inputScopedValue is PaymentMethodsLineItemProps.Initialized) {
        // Any line items state other than failure lets the line item draw.
        if (props.lineItemsProps.lineItemsAsyncProps !is AsyncProps.Failure) {
            PaymentMethodHeaderComposables.PaymentMethodsLineItem(
                inputScopedValue
            )
        }
    }
}
