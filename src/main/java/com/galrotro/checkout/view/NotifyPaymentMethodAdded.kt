package com.galrotro.checkout.view

import androidx.compose.runtime.MutableState
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

/**
 * Passes the payment method returned by the add-payment-method flow to the line item's actions.
 */
internal suspend fun notifyPaymentMethodAdded(
    props: PaymentMethodsLineItemProps.Initialized,
    result: MutableState<PaymentMethod?>,
) {
    // The value is forwarded unchanged, so a null result reaches onPaymentMethodAdded as null.
    props.actions.onPaymentMethodAdded(result.value)
}
