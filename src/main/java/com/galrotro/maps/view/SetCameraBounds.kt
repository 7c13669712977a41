/*
 * Restricts panning to the area the default camera shows at zoom 2, and clamps zoom between 2 and
 * 8.
 */
package com.galrotro.maps.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.MapView
import com.galrotro.android.maps.view.defaultCamera

internal fun setCameraBounds(
  view: MapView,
  mapPadding: PaddingValues,
  density: Float,
  localLayoutDirection: LayoutDirection,
) {
  // The bounds come from the current view and padding, so they reflect the map as it is at the
  // time of the call.
  view.mapboxMap.setBounds(
    CameraBoundsOptions.Builder()
      .bounds(
        view.mapboxMap.coordinateBoundsForCamera(
          defaultCamera(view, mapPadding, density, localLayoutDirection, 2.0),
        ),
      )
      .minZoom(2.0)
      .maxZoom(8.0)
      .build(),
  )
}
