/*
 * Checks one input and draws from another: the payment methods state decides whether the button
 * appears, while its content comes from the initialized checkout props.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

// Shows the checkout button once the payment methods are initialized.
@Composable
internal fun paymentMethodsFooterContent(paymentMethodsProps: PaymentMethodsLineItemProps, props: CheckoutProps.Initialized) {
    val inputScopedValue = paymentMethodsProps
    // Any other payment methods state draws no button.
    if (inputScopedValue is PaymentMethodsLineItemProps.Initialized) {
        CheckoutCtaComposables.CheckoutCtaButton(
            props.ctaButtonProps
        )
    }
}
