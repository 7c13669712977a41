/*
 * Renders the price view from the fragment's price props; !! throws NullPointerException if those
 * props are null.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.view.compose.CheckoutPriceViewComposables

internal class PriceViewContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        CheckoutPriceViewComposables.PriceView(fragment.priceViewProps!!)
    }
}
