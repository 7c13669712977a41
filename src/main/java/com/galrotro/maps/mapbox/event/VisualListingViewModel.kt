package com.galrotro.maps.mapbox.event

import com.galrotro.maps.model.listing.Listing

/**
 * A listing as the map's list shows it; the filters and the sort read the wrapped listing.
 */
data class VisualListingViewModel(
    val listing: Listing,
)
