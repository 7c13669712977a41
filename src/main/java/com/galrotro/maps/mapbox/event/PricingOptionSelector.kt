/*
 * Reads the pricing option from a filter state; the result is null when the filters carry none.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.helper.PricingOption

private object PricingOptionSelector : (ListingFilters) -> PricingOption? {
    override fun invoke(listingFilters: ListingFilters): PricingOption? {
        return listingFilters.pricingOption
    }
}
