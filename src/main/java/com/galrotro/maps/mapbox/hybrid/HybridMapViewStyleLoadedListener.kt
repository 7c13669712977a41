/*
 * Pushes the MapboxMap into the view's mapboxMapPrivate once the style finishes loading. The Style
 * argument itself is not used.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

internal class HybridMapViewStyleLoadedListener(
  view: HybridMapView,
  private val mapboxMap: MapboxMap,
) : Style.OnStyleLoaded {
  private val view: HybridMapView = view

  override fun onStyleLoaded(style: Style) {
    view.mapboxMapPrivate.accept(mapboxMap)
  }
}
