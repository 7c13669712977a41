package com.galrotro.maps.view

import com.mapbox.maps.LayerPosition
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.addPersistentLayer
import com.mapbox.maps.extension.style.layers.generated.BackgroundLayer

/**
 * A persistent layer survives style changes, so it need not be re-added after one.
 */
internal fun addBackgroundLayer(view: MapView) {
  // Add the background fill layer at the bottom of the layer stack
  view.mapboxMap.addPersistentLayer(
    BackgroundLayer("background-fill").apply {
      backgroundColor("#ECEEF3")
    },
    LayerPosition(null, null, 0),
  )
}
