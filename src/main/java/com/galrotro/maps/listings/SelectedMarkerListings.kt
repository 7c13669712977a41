/*
 * Holds the listings for a selected marker with a zoom mode; the listings may be null.
 */
package com.galrotro.maps.listings

import com.galrotro.maps.mapbox.ZoomMode

data class SelectedMarkerListings(
    val listings: List<*>?,
    val zoom: ZoomMode
)
