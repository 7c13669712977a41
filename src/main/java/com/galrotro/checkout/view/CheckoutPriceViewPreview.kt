/*
 * Previews the price view at 400 dp wide with the unmodified mock props, as the baseline for the
 * AIP variant.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 400)
@Composable
private fun CheckoutPriceViewPreview() {
    CheckoutPriceViewComposables.PriceView(
        CheckoutPriceViewComposables.mockProps
    )
}
