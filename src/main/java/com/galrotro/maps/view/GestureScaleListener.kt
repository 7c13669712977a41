/*
 * Forwards the end of a pinch-zoom to the callback's onScaleEnd; only this phase of the scale
 * gesture is overridden.
 */
package com.galrotro.maps.view

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.galrotro.maps.mapbox.SimpleOnScaleListener

internal class GestureScaleListener(
  private val gestureListener: MapGestureListener,
) : SimpleOnScaleListener() {
  override fun onScaleEnd(detector: StandardScaleGestureDetector) {
    gestureListener.onScaleEnd()
  }
}
