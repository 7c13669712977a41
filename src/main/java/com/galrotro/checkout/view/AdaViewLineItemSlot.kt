package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.AdaViewProps

// Shows the ADA line item only for ADA listings.
class AdaViewLineItemSlot(
    private val input: AdaViewProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only the Ada variant draws the line item, which receives the narrowed value. Other
        // listings leave this slot empty.
        if (inputScopedValue is AdaViewProps.Ada) {
            CheckoutAdaComposables.AdaViewLineItem(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
