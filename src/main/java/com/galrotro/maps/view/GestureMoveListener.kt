/*
 * Reports the end of a pan to the callback through onScaleEnd, the same hook used when a pinch
 * finishes.
 */
package com.galrotro.maps.view

import com.mapbox.android.gestures.MoveGestureDetector
import com.galrotro.maps.mapbox.SimpleOnMoveListener

internal class GestureMoveListener(
  private val gestureListener: MapGestureListener,
) : SimpleOnMoveListener() {
  override fun onMoveEnd(detector: MoveGestureDetector) {
    gestureListener.onScaleEnd()
  }
}
