/*
 * Bundles a list of listings with a ZoomMode value.
 */
package com.galrotro.maps.util

import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.Listing

data class SelectedMarkerListings(
    val listings: List<Listing>,
    val zoom: ZoomMode
)
