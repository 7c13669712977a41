package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import com.mapbox.maps.extension.compose.MapEffect

/**
 * Keyed on the state object, so the listener is set again only when a different state instance is
 * passed.
 */
@Composable
internal fun FpsListenerSetup(fps: MutableDoubleState) {
  // forwards the map's render frame rate into the fps state
  MapEffect(key1 = fps) { view ->
    view.setOnFpsChangedListener { fpsValue -> fps.doubleValue = fpsValue }
  }
}
