package com.galrotro.android.maps.view

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

/**
 * Subclasses supply onMoveBegin and onMoveEnd. onMove returns false, leaving the move unconsumed.
 */
abstract class SimpleOnMoveListener : OnMoveListener {
    override fun onMove(detector: MoveGestureDetector): Boolean {
        return false
    }
}
