/*
 * Declares a mutable pricingOption and BigDecimal price lookups for listings and legacy listings.
 */
package com.galrotro.maps.helper

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.maps.model.listing.LegacyListing
import java.math.BigDecimal

interface PricingHelper {
    var pricingOption: PricingOption

    fun getLegacyListingPrice(legacyListing: LegacyListing): BigDecimal

    fun getListingPrice(listing: Listing): BigDecimal
}
