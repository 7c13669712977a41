/*
 * Holds one snapshot of the listing filter and sort choices. As a data class it compares by value,
 * and a changed snapshot is made with copy() instead of by mutation.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice

data class HybridListingFilters(
    val tickets: Long,
    val eTickets: Boolean,
    val prices: CurrentMinMaxPrice,
    val dealQualities: CurrentMinMaxExpectedValue,
    val promoCode: Boolean,
    val sort: ListingSortMethod,
    val pricingOption: PricingOption,
    val packageViewModels: Set<PackageViewModel>,
    val seatTypes: HybridSeatTypeGroup,
    val collections: Set<PillData.Collection>,
    val primaryOnly: Boolean,
) {
    /**
     * Empty companion; it lets companion extension functions be called through the class name.
     */
    companion object
}
