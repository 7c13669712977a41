/*
 * Pairs a MapboxMap with a GeoJSON source so they pass as one value.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

data class MapAndGeoJsonSource(
    val map: MapboxMap,
    val geoJsonSource: GeoJsonSource
)
