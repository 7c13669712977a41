// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.coroutine

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.StyleLoaded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow

fun MapboxMap.getStyleLoadedEvents(): Flow<StyleLoaded> = events.styleLoaded.asSharedFlow()

fun MapboxMap.getMapIdleEvents(): Flow<MapIdle> = events.mapIdle.asSharedFlow()

/** The camera that fits [coordinates]; see [MapboxMap.cameraForCoordinates]. */
suspend fun MapboxMap.awaitCameraForCoordinates(
    coordinates: List<Point>,
    camera: CameraOptions,
    coordinatesPadding: EdgeInsets?,
    maxZoom: Double?,
    offset: ScreenCoordinate?,
): CameraOptions = cameraForCoordinates(coordinates, camera, coordinatesPadding, maxZoom, offset)
