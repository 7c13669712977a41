package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.maps.helper.PricingOption
import java.math.BigDecimal

/* Preview of the price view with the all-in pricing option. */
val CheckoutPriceViewComposablesLambda3: @Composable () -> Unit = {
    // Rebuilds the mock pricing with two positional fields replaced by zero and the rest copied.
    // Arguments are positional, so their order must match the Pricing constructor.
    val mockProps = CheckoutPriceViewComposables.mockProps
    val pricing = mockProps.pricing
    val zero = BigDecimal(0)
    val otherZero = BigDecimal(0)
    val displayBasePrice = pricing.displayBasePrice
    val wholesalePrice = pricing.wholesalePrice
    val displayAllInPrice = pricing.displayAllInPrice
    val basePrice = pricing.basePrice
    val pricePlusFeesAndShipping = pricing.pricePlusFeesAndShipping
    val previewPricing = Pricing(displayBasePrice,
        displayAllInPrice, zero,
        basePrice, otherZero,
        wholesalePrice, pricePlusFeesAndShipping, pricing.costItemization)
    // Only the option and pricing change; every other prop comes from the shared mock.
    CheckoutPriceViewComposables.PriceView(mockProps.copy(filterPricingOption = PricingOption.AIP,
        pricing = previewPricing))
}
