/*
 * Moves the map camera toward the selected lot's center within the given pan area, or does nothing
 * when no lot center is known.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.galrotro.domain.common.model.maps.MapPoint

internal class ParkingMapCenterOnLot(
    private val selectedLotCenter: MapPoint?,
    private val selectionPanArea: EdgeInsets
) {
    /**
     * A null center skips the let block, so the call returns null. Point.fromLngLat takes
     * longitude before latitude.
     */
    suspend operator fun invoke(map: MapView) = selectedLotCenter?.let { point ->
        easePointIntoView(
            map,
            Point.fromLngLat(
                point.longitude,
                point.latitude
            ),
            selectionPanArea
        )
    }
}
