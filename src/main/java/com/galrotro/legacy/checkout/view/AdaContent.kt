/*
 * Renders the Ada line item from the given props; the cast throws ClassCastException unless the
 * props are the Ada variant.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.AdaViewProps
import com.galrotro.checkout.view.CheckoutAdaComposables

internal class AdaContent(
    private val adaProps: AdaViewProps
) {
    @Composable
    fun Content() {
        CheckoutAdaComposables.AdaViewLineItem(adaProps as AdaViewProps.Ada)
    }
}
