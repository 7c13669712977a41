/*
 * Base OnMoveListener whose onMove and onMoveBegin are final no-ops, with onMove returning false.
 * This leaves onMoveEnd as the only callback subclasses can override.
 */
package com.galrotro.maps.mapbox

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

open class SimpleOnMoveListener : OnMoveListener {
    final override fun onMove(detector: MoveGestureDetector): Boolean {
        return false
    }

    final override fun onMoveBegin(detector: MoveGestureDetector) {
    }

    override fun onMoveEnd(detector: MoveGestureDetector) {
    }
}
