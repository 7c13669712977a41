/*
 * A callback that clears the map's "selected" selection sources first and then its tooltip.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap

private class HighlightZoneClearAction(
  private val mapView: HybridMapView,
  private val map: MapboxMap
) : () -> Unit {
  override fun invoke() {
    mapView.clearSelectionSources(map, "selected")
    mapView.clearTooltip(map)
  }
}
