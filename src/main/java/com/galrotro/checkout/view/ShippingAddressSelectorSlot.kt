package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.ShippingAddressesProps

// Shows the shipping address selector only when a shipping address is required.
class ShippingAddressSelectorSlot(
    private val input: ShippingAddressesProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only the Required state draws the selector, which receives the narrowed value. Any other
        // shipping state leaves this slot empty.
        if (inputScopedValue is ShippingAddressesProps.Required) {
            ShippingAddressComposables.ShippingAddressSelector(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
