package com.galrotro.maps.mapbox

/**
 * With both defaults, an instance means no listings (null) and ZoomMode.NONE.
 */
internal data class SelectedMarkerListings(
    val listings: List<GalroTroMarker?>? = null,
    val zoom: ZoomMode = ZoomMode.NONE,
)
