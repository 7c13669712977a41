package com.galrotro.android.maps.view

import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.domain.common.model.listings.Listing

/**
 * The listing the map shows as selected: a tapped listing is itself the selection; otherwise the
 * pick among the selected marker's listings (or the selected bucket's). On seat-level maps the
 * pick is made among the listings with a seat drawn on the map and in view, when there are any.
 */
internal fun DetermineSelectedListingLogic.determine(
    mapType: MapType,
    selectedMarkerListings: SelectedMarkerListings?,
    mapSelection: MapSelection,
    seatPointMap: Map<String, *>,
    visibleSeatKeys: Set<String>,
): Listing? {
    if (mapSelection is MapSelection.Listing) return mapSelection.listing
    val listings = selectedMarkerListings?.listings ?: mapSelection.bucket()?.listings ?: return null

    if (mapType.isSeatLevelMap()) {
        val seatedInView = listings.filter { listing ->
            listing.seatMapKeys?.any { it in seatPointMap && it in visibleSeatKeys } == true
        }
        if (seatedInView.isNotEmpty()) return invoke(seatedInView)
    }
    return invoke(listings)
}
