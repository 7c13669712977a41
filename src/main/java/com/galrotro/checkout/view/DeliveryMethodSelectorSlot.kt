package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.DeliveryMethodProps

// Shows the delivery method selector only when a delivery method is required.
internal class DeliveryMethodSelectorSlot(
    private val input: DeliveryMethodProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only the Required state draws the selector with the narrowed value. Any other delivery
        // state leaves this slot empty.
        if (inputScopedValue is DeliveryMethodProps.Required) {
            DeliveryMethodComposables.DeliveryMethodSelector(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
