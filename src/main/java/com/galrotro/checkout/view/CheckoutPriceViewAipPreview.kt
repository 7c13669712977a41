/*
 * Previews the price view at 400 dp wide with the pricing filter set to AIP.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.maps.helper.PricingOption

@Preview(widthDp = 400)
@Composable
private fun CheckoutPriceViewAipPreview() {
    // copy keeps every other mock field and swaps only filterPricingOption.
    CheckoutPriceViewComposables.PriceView(
        props = CheckoutPriceViewComposables.mockProps.copy(filterPricingOption = PricingOption.AIP)
    )
}
