package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.ObstructedViewProps

// Shows the obstructed view line item only for obstructed-view listings.
@Composable
internal fun obstructedViewContent(input: ObstructedViewProps) {
    val inputScopedValue = input
    // Only the ObstructedView variant draws the line item with the narrowed value. Other
    // listings leave this slot empty.
    if (inputScopedValue is ObstructedViewProps.ObstructedView) {
        CheckoutObstructedViewComposables.ObstructedViewLineItem(
            inputScopedValue
        )
    }
}
