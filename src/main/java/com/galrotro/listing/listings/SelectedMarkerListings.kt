package com.galrotro.listing.listings

import com.galrotro.listing.mapbox.ZoomMode

/**
 * listings may be null, which is distinct from an empty list.
 */
data class SelectedMarkerListings(val listings: List<Listing>?, val zoom: ZoomMode)
