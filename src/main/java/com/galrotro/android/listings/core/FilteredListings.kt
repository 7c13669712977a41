package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.Listing

/**
 * The filtered listings together with the venue area filter and the badges for each map marker
 * type.
 */
data class FilteredListings(
    val listings: List<Listing>,
    val venueArea: VenueAreaFilter?,
    val markerBadges: Map<MapMarkerType, MarkerBadges>,
)
