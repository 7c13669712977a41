/*
 * Renders one ADA line item from AdaViewProps.Ada holding a fixed text, with no state or callbacks
 * involved.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.AdaViewProps

internal object CheckoutAdaLambda1 {
    @Composable
    fun invoke() {
        CheckoutAdaComposables.AdaViewLineItem(
            AdaViewProps.Ada(
                "Seat 1 is Aisle Transfer",
            ),
        )
    }
}
