/*
 * Builds a Mapbox MapState whose gesture settings turn off rotation and pitch. The other gesture
 * options keep the builder's defaults.
 */
package com.galrotro.maps.view

import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings

class GalroTroMapStateFactory : () -> MapState {
  override fun invoke(): MapState {
    return MapState().apply {
      gesturesState.value = GesturesSettings.Builder()
        .apply {
          rotateEnabled = false
          pitchEnabled = false
        }.build()
    }
  }
}
