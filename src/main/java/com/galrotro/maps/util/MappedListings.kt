/*
 * Pairs a list of listings with a flag saying whether they are sorted.
 */
package com.galrotro.maps.util

import com.galrotro.maps.model.listing.Listing

data class MappedListings(
    val listings: List<Listing>,
    val sorted: Boolean
)
