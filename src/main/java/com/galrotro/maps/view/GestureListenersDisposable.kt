/*
 * Unregisters the exact listener instances that addGestureListeners added, skipping any that were
 * never created.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures

internal class GestureListenersDisposable(
  private val scaleListener: GestureScaleListener?,
  private val moveListener: GestureMoveListener?,
  private val mapView: MapView,
) : DisposableEffectResult {
  override fun dispose() {
    // Removal needs the same instance that was added, so the listeners are kept as fields.
    scaleListener?.let {
      mapView.gestures.removeOnScaleListener(it)
    }
    moveListener?.let {
      mapView.gestures.removeOnMoveListener(it)
    }
  }
}
