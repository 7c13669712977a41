/*
 * Supplies a new default Mapbox MapViewportState on each call.
 */
package com.galrotro.maps.view

import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class GalroTroMapViewportStateFactory : () -> MapViewportState {
  override fun invoke(): MapViewportState {
    return MapViewportState()
  }
}
