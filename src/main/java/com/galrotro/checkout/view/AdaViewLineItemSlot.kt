package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.AdaViewProps

// Shows the ADA line item only for ADA listings.
@Composable
internal fun adaViewContent(input: AdaViewProps) {
    val inputScopedValue = input
    // Only the Ada variant draws the line item, which receives the narrowed value. Other
    // listings leave this slot empty.
    if (inputScopedValue is AdaViewProps.Ada) {
        CheckoutAdaComposables.AdaViewLineItem(
            inputScopedValue
        )
    }
}
