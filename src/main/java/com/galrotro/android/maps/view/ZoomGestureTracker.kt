/*
 * Holds mutable zoom-gesture state: previous zoom, touch ended, starting pointers.
 */
package com.galrotro.android.maps.view

class ZoomGestureTracker {
    var previousZoom: Double = 0.0

    var touchEnded: Boolean = false

    var pointersAtStart: Int? = null
}
