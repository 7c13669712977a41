/*
 * Exposes a lambda that builds a new deal-score comparator from the given pricing helper and event
 * on each call.
 */
package com.galrotro.listing.helper

import com.galrotro.domain.common.model.event.Event

internal object LegacyDealScoreComparatorFactory {

    val COMPARATOR = { pricingHelper: PricingHelper, event: Event ->
        LegacyListingsComparatorsAndFiltering.LegacyListingDealScoreComparator(pricingHelper, event)
    }
}
