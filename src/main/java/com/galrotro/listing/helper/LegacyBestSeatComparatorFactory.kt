/*
 * Exposes a lambda that builds a new best-seat comparator from the given pricing helper and event
 * on each call.
 */
package com.galrotro.listing.helper

import com.galrotro.domain.common.model.event.Event

internal object LegacyBestSeatComparatorFactory {

    val COMPARATOR = { pricingHelper: PricingHelper, event: Event ->
        LegacyListingsComparatorsAndFiltering.LegacyListingBestSeatComparator(pricingHelper, event)
    }
}
