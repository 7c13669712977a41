/*
 * Forwards each selected marker listings value unchanged to the view's selectedMarkerListings
 * consumer.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.listings.SelectedMarkerListings

internal class SelectedMarkerListingsPublisher(private val view: MapView) : (SelectedMarkerListings) -> Unit {
    override fun invoke(selectedMarkerListings: SelectedMarkerListings) {
        view.selectedMarkerListings.accept(selectedMarkerListings)
    }
}
