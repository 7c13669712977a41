/*
 * Bundles a MapAndGeoJsonSource, an optional highlighted marker and the map geometry response.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.maps.model.response.MapGeometryResponse

internal data class MarkerOptionsTriple(
  val mapAndGeoJson: MapAndGeoJsonSource,
  val highlightedFeature: MarkerAndFeatures?,
  val mapGeometry: MapGeometryResponse
)
