/*
 * Holds the pricing option, venue country, price and fee amounts and the fee-itemization callback,
 * and renders composables.PriceAndFeesText from them when invoked.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composable
import java.math.BigDecimal

internal class PriceAndFeesTextContent(
    private val composables: MappedVerticalListRowComposables,
    private val pricingOption: EventListingsList.PricingOption,
    private val venueCountry: String,
    private val displayPrice: BigDecimal,
    private val displayFees: BigDecimal,
    private val onShowFeeItemization: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // ContentBodyAnimatedPriceContent reads these values from DisplayPriceProps on each call,
        // but here they are fixed at construction, so new values need a new instance.
        composables.PriceAndFeesText(
            pricingOption,
            venueCountry,
            displayPrice,
            displayFees,
            onShowFeeItemization
        )
    }
}
