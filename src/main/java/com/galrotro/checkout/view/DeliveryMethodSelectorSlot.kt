package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.DeliveryMethodProps

// Shows the delivery method selector only when a delivery method is required.
@Composable
internal fun deliveryMethodContent(input: DeliveryMethodProps) {
    val inputScopedValue = input
    // Only the Required state draws the selector with the narrowed value. Any other delivery
    // state leaves this slot empty.
    if (inputScopedValue is DeliveryMethodProps.Required) {
        DeliveryMethodComposables.DeliveryMethodSelector(
            inputScopedValue
        )
    }
}
