/*
 * Publishes the map to the view's mapboxMapPrivate after its style loads, so subscribers receive a
 * map with a ready style.
 */
package com.galrotro.maps.mapbox.event

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class MapViewStyleLoadedListener(
  private val view: MapView,
  private val map: MapboxMap
) : Style.OnStyleLoaded {
  override fun onStyleLoaded(style: Style) {
    view.mapboxMapPrivate.accept(map)
  }
}
