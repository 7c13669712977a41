/*
 * Holds one complete set of listing filter choices in a single immutable value: ticket count,
 * price and deal-quality ranges, sort order, pricing option, packages, seat types, collections and
 * several on/off flags.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.listings.PackageViewModel
import com.galrotro.maps.listings.SeatTypeGroup
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice

internal data class ListingFilters(
    val tickets: Long,
    val eTickets: Boolean,
    val prices: CurrentMinMaxPrice,
    val dealQualities: CurrentMinMaxExpectedValue,
    val promoCode: Boolean,
    val sort: ListingSortMethod,
    val pricingOption: PricingOption,
    val packageViewModels: Set<PackageViewModel>,
    val seatTypes: SeatTypeGroup,
    val collections: Set<PillData.Collection>,
    val primaryOnly: Boolean,
) {
    /**
     * An empty companion object, so companion extension members can be declared on ListingFilters.
     */
    companion object
}
