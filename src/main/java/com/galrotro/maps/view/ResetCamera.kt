package com.galrotro.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.easeTo
import com.galrotro.android.maps.view.defaultCamera

internal fun resetCamera(
  view: MapView,
  mapPadding: PaddingValues,
  density: Float,
  localLayoutDirection: LayoutDirection,
  lastResetCameraEvent: State<Long?>,
) {
  // A null event means no reset has been requested yet. Any non-null value, whatever it holds,
  // makes the camera ease instead of jumping.
  lastResetCameraEvent.value.let {
    if (it == null) {
      // Initial load when no reset camera has happened yet, don't animate.
      view.mapboxMap.setCamera(defaultCamera(view, mapPadding, density, localLayoutDirection, null))
    } else {
      // After the first camera reset, animate.
      view.mapboxMap.easeTo(defaultCamera(view, mapPadding, density, localLayoutDirection, null))
    }
  }
}
