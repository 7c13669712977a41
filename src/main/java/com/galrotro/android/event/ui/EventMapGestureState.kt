/*
 * Turns map gesture callbacks into observable state. The ends of a pan or a scale latch two
 * boolean flags. Settled gestures, taps and deselects are pushed into three shared flows for
 * collectors.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.MapGestureListener
import com.galrotro.android.maps.view.MapZoomGesture
import com.galrotro.android.maps.view.SelectedMarkerListings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EventMapGestureState : MapGestureListener() {
    val hasPanned = MutableStateFlow(false)
    val hasZoomed = MutableStateFlow(false)
    /**
     * Each shared flow has no replay and eight extra buffer slots, so tryEmit from a callback
     * never suspends. It drops an event only when a subscriber is more than eight items behind.
     * Events emitted while nothing subscribes are lost.
     */
    val zoomGestures = MutableSharedFlow<MapZoomGesture>(extraBufferCapacity = 8)
    val interactions = MutableSharedFlow<MapInteraction>(extraBufferCapacity = 8)
    val taps = MutableSharedFlow<SelectedMarkerListings>(extraBufferCapacity = 8)

    override fun onMoveEnd() {
        // Nothing in this class resets the flag once it is true.
        hasPanned.value = true
    }

    override fun onScaleEnd() {
        hasZoomed.value = true
    }

    override fun onPanSettled() {
        interactions.tryEmit(MapInteraction.GESTURE)
    }

    override fun onZoomGestureSettled(gesture: MapZoomGesture) {
        zoomGestures.tryEmit(gesture)
        // A settled zoom is reported twice, first as its gesture and then as a generic GESTURE
        // interaction.
        interactions.tryEmit(MapInteraction.GESTURE)
    }

    override fun onTapSelect(listings: SelectedMarkerListings) {
        taps.tryEmit(listings)
    }

    override fun onTapDeselect() {
        interactions.tryEmit(MapInteraction.TAP_DESELECT)
    }
}
