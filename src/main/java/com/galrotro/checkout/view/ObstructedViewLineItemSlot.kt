package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.ObstructedViewProps

// Shows the obstructed view line item only for obstructed-view listings.
internal class ObstructedViewLineItemSlot(
    private val input: ObstructedViewProps,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override operator fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        val inputScopedValue = input
        // Only the ObstructedView variant draws the line item with the narrowed value. Other
        // listings leave this slot empty.
        if (inputScopedValue is ObstructedViewProps.ObstructedView) {
            CheckoutObstructedViewComposables.ObstructedViewLineItem(
                inputScopedValue,
                composer,
                56
            )
        }
    }
}
