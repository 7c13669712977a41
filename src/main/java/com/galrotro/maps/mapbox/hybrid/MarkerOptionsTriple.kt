/*
 * Carries the map and source, a nullable highlighted marker, and map geometry.
 */
package com.galrotro.maps.mapbox.hybrid

import com.galrotro.maps.model.response.MapGeometryResponse

data class MarkerOptionsTriple(
    val mapAndGeoJson: MapAndGeoJsonSource,
    val highlightedFeature: MarkerAndFeatures?,
    val mapGeometry: MapGeometryResponse
)
