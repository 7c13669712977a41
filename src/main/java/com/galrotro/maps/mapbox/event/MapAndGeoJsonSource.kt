/*
 * Bundles a Mapbox map with a GeoJSON source as one value.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal data class MapAndGeoJsonSource(
    val map: MapboxMap,
    val geoJsonSource: GeoJsonSource,
)
