package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.math.BigDecimal

internal class PriceAndFeesTextContent(
    private val composables: MappedVerticalListRowComposables,
    private val pricingOption: EventListingsList.PricingOption,
    private val venueCountry: String,
    private val displayPrice: BigDecimal,
    private val displayFees: BigDecimal,
    private val onShowFeeItemization: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Positional order must match PriceAndFeesText. The captured flags with bit 0 set force
     * recomposition, and the incoming changed value is unused.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composables.PriceAndFeesText(
            pricingOption,
            venueCountry,
            displayPrice,
            displayFees,
            onShowFeeItemization,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
