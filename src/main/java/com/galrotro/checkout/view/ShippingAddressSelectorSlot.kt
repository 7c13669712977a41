package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.ShippingAddressesProps

// Shows the shipping address selector only when a shipping address is required.
@Composable
internal fun shippingAddressesContent(input: ShippingAddressesProps) {
    val inputScopedValue = input
    // Only the Required state draws the selector, which receives the narrowed value. Any other
    // shipping state leaves this slot empty.
    if (inputScopedValue is ShippingAddressesProps.Required) {
        ShippingAddressComposables.ShippingAddressSelector(
            inputScopedValue
        )
    }
}
