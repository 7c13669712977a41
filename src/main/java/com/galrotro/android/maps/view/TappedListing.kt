package com.galrotro.android.maps.view

import com.galrotro.domain.common.model.listings.Listing

/**
 * A listing tapped on the map, with the source of the selection
 */
internal data class TappedListing(
    val listing: Listing,
    val source: MapSelectionSource,
)
