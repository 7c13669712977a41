/*
 * Computes the camera that fits the two fixed venue corner points from MapConstants inside the map
 * view, inset by Compose padding converted to screen pixels.
 */
package com.galrotro.maps.mapbox

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.galrotro.maps.mapbox.MapConstants.MAP_BOTTOM_RIGHT_LAT_LON
import com.galrotro.maps.mapbox.MapConstants.MAP_TOP_LEFT_LAT_LON

/**
 * Base camera options are empty and no offset is applied; a non-null maxZoom limits how far
 * cameraForCoordinates may zoom in.
 */
internal fun MapView.defaultCamera(
  mapPadding: PaddingValues,
  density: Float,
  layoutDirection: LayoutDirection,
  maxZoom: Double?,
): CameraOptions {
  val mapCoordinates = mapboxMap.cameraForCoordinates(
    coordinates = listOf(
      Point.fromLngLat(
        MAP_TOP_LEFT_LAT_LON.longitude,
        MAP_TOP_LEFT_LAT_LON.latitude
      ),
      Point.fromLngLat(
        MAP_BOTTOM_RIGHT_LAT_LON.longitude,
        MAP_BOTTOM_RIGHT_LAT_LON.latitude
      )
    ),
    camera = CameraOptions.Builder().build(),
    coordinatesPadding = EdgeInsets(
      mapPadding.calculateTopPadding().value * density.toDouble(),
      mapPadding.calculateLeftPadding(layoutDirection).value * density.toDouble(),
      mapPadding.calculateBottomPadding().value * density.toDouble(),
      mapPadding.calculateRightPadding(layoutDirection).value * density.toDouble()
    ),
    maxZoom = maxZoom,
    offset = null,
  )
  return mapCoordinates
}
