/*
 * Registers scale and move listeners that forward to one callback, and returns a disposable that
 * later removes those same instances.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.DisposableEffectScope
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures

internal fun DisposableEffectScope.addGestureListeners(
  view: MapView,
  gestureListener: MapGestureListener?,
): GestureListenersDisposable {
  // With a null gestureListener nothing is registered and the disposable holds only nulls, so
  // dispose does nothing.
  val scaleListener = gestureListener?.let { GestureScaleListener(gestureListener = it) }
  scaleListener?.let { view.gestures.addOnScaleListener(it) }

  val moveListener = gestureListener?.let { GestureMoveListener(gestureListener = it) }
  moveListener?.let { view.gestures.addOnMoveListener(it) }

  return GestureListenersDisposable(
    scaleListener = scaleListener,
    moveListener = moveListener,
    mapView = view,
  )
}
