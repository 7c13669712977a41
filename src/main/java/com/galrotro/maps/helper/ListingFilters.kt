/*
 * Holds one set of listing filter choices as an immutable data class, so a changed filter is made
 * by copy and compared by value.
 */
package com.galrotro.maps.helper

import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.PackageMetaGroup
import com.galrotro.maps.model.listing.SeatTypeGroup
import com.galrotro.maps.model.response.ListingsResponse
import com.galrotro.maps.util.UserPreferenceDelegate

data class ListingFilters(
    val tickets: Int,
    val eTickets: Boolean,
    val prices: CurrentMinMaxPrice,
    val promoCode: Boolean,
    val sort: ListingSortMethod,
    val pricingOption: PricingOption,
    val packages: PackageMetaGroup,
    val seatTypes: SeatTypeGroup,
    val categories: List<ListingsResponse.Category>
) {
  /**
   * Builds the starting filters: zero tickets, no e-ticket or promo-code filter and an open price
   * range, while sort and pricing option come from the user preference delegate and the groups
   * pass through.
   */
  constructor(delegate: UserPreferenceDelegate, packages: PackageMetaGroup, seatTypes: SeatTypeGroup, categories: List<ListingsResponse.Category>) : this(
      0, false, CurrentMinMaxPrice(null, null), false, delegate.listingSortMethod, delegate.pricingOption, packages, seatTypes, categories
  )
}
