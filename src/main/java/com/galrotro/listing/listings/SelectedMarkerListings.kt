/*
 * Holds the listings for a selected map marker, possibly null, with its zoom mode.
 */
package com.galrotro.listing.listings

import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.Listing

data class SelectedMarkerListings(val listings: List<Listing>?, val zoom: ZoomMode)
