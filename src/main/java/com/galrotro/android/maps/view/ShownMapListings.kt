/*
 * Pairs a source object with its viewport listings and selected-marker listings.
 */
package com.galrotro.android.maps.view

class ShownMapListings(
    val source: Any,
    val viewportListings: ViewportListings,
    val selectedMarkerListings: List<SelectedMarkerListings>
)
