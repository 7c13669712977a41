/*
 * Picks the cheapest listing, comparing base price or all-in price by pricing option; an empty
 * list gives null, and on a tie the first listing wins.
 */
package com.galrotro.android.maps.core.logic

import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption

object DetermineWorldCupSelectedListingLogic {
    fun invoke(listings: List<Listing>, pricingOption: PricingOption): Listing? {
        return when (pricingOption) {
            PricingOption.BASE -> listings.minByOrNull { it.basePrice }
            PricingOption.AIP -> listings.minByOrNull { it.allInPrice }
        }
    }
}
