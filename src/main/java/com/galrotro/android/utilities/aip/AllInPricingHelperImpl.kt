package com.galrotro.android.utilities.aip

import com.galrotro.android.event.pricing.AllInPricingHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.listing.util.EventUserPreferences
import java.math.BigDecimal

/**
 * Prices listings by the pricing option the user chose for events: the all-in price with the
 * all-in option, the base price otherwise (also when no option is saved).
 */
class AllInPricingHelperImpl(
    private val eventUserPreferences: EventUserPreferences,
) : AllInPricingHelper {

    override fun getListingPrice(event: Event, listing: Listing): BigDecimal =
        when (eventUserPreferences.pricingOption) {
            PricingOption.AIP -> listing.allInPrice
            else -> listing.basePrice
        }
}
