/*
 * Highlights the first listing of a zone selection; row and section selections, and zones without
 * listings, are ignored.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.toOption
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.listings.SelectedMarkerListings
import com.galrotro.maps.mapbox.ZoomMode

internal class ZoneHighlighter(private val view: MapView) : (SelectedMarkerListings) -> Unit {
    override fun invoke(selectedMarkerListings: SelectedMarkerListings) {
        if (selectedMarkerListings.zoom == ZoomMode.ZONE && selectedMarkerListings.listings.isNotNullOrEmpty()) {
            // The option is None if the first listing is null.
            view.highlightedListing.accept(selectedMarkerListings.listings[0].toOption())
        }
    }
}
