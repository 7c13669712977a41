/*
 * Captures the map, a point feature, marker options and the selected-marker source in a
 * zero-argument callback that asks HybridMapView to clear and then select a section row marker.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

private class HighlightSectionRowAction(
  private val mapView: HybridMapView,
  private val map: MapboxMap,
  private val pointFeature: Feature,
  private val markerOptions: MarkerOptions,
  private val selectedMarkerSource: GeoJsonSource,
) : () -> Unit {

  override fun invoke() {
    // Every invocation reuses the same captured feature and options.
    mapView.clearThenSelectNewSectionRowMarker(
      map,
      pointFeature,
      markerOptions,
      selectedMarkerSource
    )
  }
}
