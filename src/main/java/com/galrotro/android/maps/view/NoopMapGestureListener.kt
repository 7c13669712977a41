/*
 * Map gesture listener whose tap select, tap deselect, move end and zoom settled callbacks all
 * have empty bodies.
 */
package com.galrotro.android.maps.view

class NoopMapGestureListener : MapGestureListener() {
    override fun onTapSelect(markerListings: SelectedMarkerListings) {}

    override fun onTapDeselect() {}

    override fun onMoveEnd() {}

    override fun onZoomGestureSettled(zoomGesture: MapZoomGesture) {}
}
