package com.galrotro.maps.mapbox.hybrid

import com.galrotro.android.api.listings.model.Listing

/**
 * The listings the hybrid map shows, with a flag saying whether they are already sorted.
 */
data class HybridMappedListings(
    val listings: List<Listing>,
    val sorted: Boolean
)
