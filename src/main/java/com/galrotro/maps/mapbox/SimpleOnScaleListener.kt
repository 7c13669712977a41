/*
 * Base OnScaleListener whose onScale and onScaleBegin are final empty methods. This leaves
 * onScaleEnd as the only callback subclasses can override.
 */
package com.galrotro.maps.mapbox

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.plugin.gestures.OnScaleListener

open class SimpleOnScaleListener : OnScaleListener {
    final override fun onScale(detector: StandardScaleGestureDetector) {
    }

    final override fun onScaleBegin(detector: StandardScaleGestureDetector) {
    }

    override fun onScaleEnd(detector: StandardScaleGestureDetector) {
    }
}
