package com.galrotro.android.maps.view

/**
 * Listener for map gesture events.
 */
abstract class MapGestureListener {

    /**
     * Called when a cluster or point is selected.
     */
    abstract fun onTapSelect(markerListings: SelectedMarkerListings)

    /**
     * Called when a cluster or point is deselected.
     */
    abstract fun onTapDeselect()

    /**
     * Called when a sequence of camera movements ends.
     */
    abstract fun onMoveEnd()

    /**
     * Called when a pan gesture has settled.
     */
    open fun onPanSettled() {}

    /**
     * Called when a scale gesture ends.
     */
    open fun onScaleEnd() {}

    /**
     * Called when a zoom gesture has settled.
     */
    abstract fun onZoomGestureSettled(zoomGesture: MapZoomGesture)
}
