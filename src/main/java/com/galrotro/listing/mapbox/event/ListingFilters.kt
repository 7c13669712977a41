/*
 * Bundles the listing filter choices into one immutable value, so whole filter states can be
 * compared with equality and changed through copy. Ranges, sort and pricing choices, packages,
 * seat types and collections travel together in a single object.
 */
package com.galrotro.listing.mapbox.event

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.listing.listings.PackageViewModel
import com.galrotro.listing.listings.SeatTypeGroup
import com.galrotro.listing.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.listing.model.listing.CurrentMinMaxPrice

data class ListingFilters(
    val tickets: Long,
    val eTickets: Boolean,
    val prices: CurrentMinMaxPrice,
    val dealQualities: CurrentMinMaxExpectedValue,
    val promoCode: Boolean,
    val sort: ListingSortMethod,
    val pricingOption: PricingOption,
    val packageViewModels: Set<PackageViewModel>,
    val seatTypes: SeatTypeGroup,
    val collections: Set<String>,
    val primaryOnly: Boolean
) {
    /**
     * This empty companion lets other code attach extension members to ListingFilters.Companion.
     */
    companion object
}
