/*
 * Holds every listing filter choice in one immutable value. Because it is a data class, equality
 * and copy() let callers compare two filter states or change one setting while keeping the rest.
 */
package com.galrotro.maps.helper

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import com.galrotro.maps.model.response.ListingsResponse

data class LegacyListingFilters(
    val tickets: Int,
    val eTickets: Boolean,
    val prices: CurrentMinMaxPrice,
    val promoCode: Boolean,
    val sort: ListingSortMethod,
    val pricingOption: PricingOption,
    val packages: LegacyPackageMetaGroup,
    val seatTypes: LegacySeatTypeGroup,
    val categories: List<ListingsResponse.Category>,
    val primaryOnly: Boolean
) {
    /**
     * Empty companion object; it gives a receiver for extension functions called as
     * LegacyListingFilters.name().
     */
    companion object
}
