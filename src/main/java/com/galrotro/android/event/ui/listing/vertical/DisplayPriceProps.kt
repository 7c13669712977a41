package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.domain.common.model.core.CurrencyCode

import java.math.BigDecimal

/**
 * Properties used for display/formatting of a price.
 */
data class DisplayPriceProps(
    val pricingOption: EventListingsList.PricingOption,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean,
    val displayPrice: BigDecimal,
)
