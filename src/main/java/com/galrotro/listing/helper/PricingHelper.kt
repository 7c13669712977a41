/*
 * Defines how a listing's price is obtained for an event, used by the sorting and filtering code.
 */
package com.galrotro.listing.helper

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.LegacyListing

import java.math.BigDecimal

interface PricingHelper {
    /**
     * Returns the price that is used for price sorting and for the price-range filter.
     */
    fun getListingPrice(listing: Listing, event: Event): BigDecimal
    fun getLegacyListingPrice(event: Event, legacyListing: LegacyListing): BigDecimal
}
