/*
 * Holds the section label layer names and the four corner points of a map drawn in a fixed square
 * from 0 to 1,000 in latitude and longitude.
 */
package com.galrotro.android.maps.core

import com.galrotro.domain.common.model.maps.MapPoint

internal object MapConstants {
    internal val SECTION_LABEL_LAYERS: List<String> = listOf(
        "section-labels",
        "section-labels-aligned",
        "long-section-labels",
        "long-section-labels-aligned",
        "small-section-labels",
        "small-section-labels-aligned",
    )

    /**
     * Corners go clockwise from top left, and latitude grows downward here: the top edge is at 0
     * and the bottom at 1,000.
     */
    internal val MAP_TOP_LEFT_LAT_LON = MapPoint.fromLatLng(0.0, 0.0)
    internal val MAP_TOP_RIGHT_LAT_LON = MapPoint.fromLatLng(0.0, 1_000.0)
    internal val MAP_BOTTOM_RIGHT_LAT_LON = MapPoint.fromLatLng(1_000.0, 1_000.0)
    internal val MAP_BOTTOM_LEFT_LAT_LON = MapPoint.fromLatLng(1_000.0, 0.0)
}
