package com.galrotro.maps.mapbox.event

/**
 * Both callbacks default to no-ops, so subclasses override only what they use.
 */
abstract class MapGestureListener {

    /**
     * Called when the map has finished moving.
     */
    open fun onMoveEnd() { }

    /**
     * Called when a scale gesture ends.
     */
    open fun onScaleEnd() { }
}
