package com.galrotro.maps.util

import com.galrotro.maps.helper.LegacyListingFilters

/**
 * Stores the user-level choices of [filters] (the sort method and the pricing option) so the next
 * event page starts with them.
 */
fun EventUserPreferences.saveListingFilters(filters: LegacyListingFilters) {
    listingSortMethod = filters.sort
    pricingOption = filters.pricingOption
}
