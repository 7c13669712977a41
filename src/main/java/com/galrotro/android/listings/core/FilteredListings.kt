package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.Listing

/**
 * The filtered listings together with the venue area filter and the market intel badge of each
 * listing, keyed by listing id.
 */
data class FilteredListings(
    val listings: List<Listing>,
    val venueArea: VenueAreaFilter?,
    val markerBadges: Map<String, ListRowMarketIntel>,
)
