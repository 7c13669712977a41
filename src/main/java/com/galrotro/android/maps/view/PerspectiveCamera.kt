/*
 * Works out where a perspective camera should center and which points it should fit, and moves a
 * MapView's camera behind a short fade. resolvePerspectiveGeometry turns a target and optional
 * listing into those points from the four seat-map lookups, and setCameraThroughFade applies a
 * CameraOptions to the view.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.collections.immutable.ImmutableMap

@Suppress("ReturnCount")
internal fun resolvePerspectiveGeometry(
    target: PerspectiveTarget,
    listing: Listing?,
    stadiumSeatMapGeometry: ImmutableMap<String, Point>,
    rowCenterSeatMapGeometry: ImmutableMap<String, Point>,
    sectionCenterSeatMapGeometry: ImmutableMap<String, Point>,
    rowTrackPathSeatMapGeometry: Map<String, Geometry>,
): PerspectiveGeometry? {
    // The row center is preferred and the section center is the fallback; if neither is found, the
    // whole result is null.
    val center = target.rowKey?.let { rowCenterSeatMapGeometry[it] }
        ?: sectionCenterSeatMapGeometry[target.sectionKey]
        ?: return null
    val listingCoordinates = listing?.seatMapKeys.orEmpty().mapNotNull { stadiumSeatMapGeometry[it] }
    // Listing seats are used only when at least two of them resolve; otherwise the row's track
    // path is flattened into points, and with no row key the list is empty.
    val fitCoordinates = listingCoordinates.takeIf { it.size > 1 } ?: target.rowKey?.let { rowKey ->
        when (val geometry = rowTrackPathSeatMapGeometry[rowKey]) {
            null -> emptyList()
            is Point -> listOf(geometry)
            is MultiPoint -> geometry.coordinates()
            is LineString -> geometry.coordinates()
            is MultiLineString -> geometry.coordinates().flatten()
            else -> emptyList()
        }
    }.orEmpty()

    return PerspectiveGeometry(
        center = center,
        fitCoordinates = fitCoordinates.takeIf { it.size > 1 }.orEmpty(),
    )
}

internal fun setCameraThroughFade(
    view: MapView,
    options: CameraOptions,
) {
    // A view that is already invisible skips the fade and moves at once.
    if (view.alpha <= 0f) {
        view.getMapboxMap().setCamera(options)
        return
    }

    // Fades to 0.4 over 120 ms, moves the camera only when the fade ends, then fades back in.
    view.animate()
        .alpha(0.4f)
        .setDuration(120)
        .withEndAction {
            view.getMapboxMap().setCamera(options)
            view.animate().alpha(1f).setDuration(120).start()
        }
        .start()
}
