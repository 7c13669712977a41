package com.galrotro.android.maps.view

import com.galrotro.domain.common.model.listings.Listing

/**
 * Listings belonging to a selected map marker, together with the map selection.
 */
data class SelectedMarkerListings(
    val listings: List<Listing>? = null,
    val selection: MapSelection = MapSelection.None,
)
