/*
 * Listens to map gestures and turns them into callbacks: one for the first pan, one for the first
 * zoom, and one when listings are shown. Every settled zoom or finished move reports shown
 * listings unless a lot is selected, a tap deselect always reports them, and a tap select is
 * passed straight through.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.MapGestureListener
import com.galrotro.android.maps.view.MapZoomGesture
import com.galrotro.android.maps.view.SelectedMarkerListings
import kotlinx.coroutines.flow.MutableStateFlow

internal class ParkingMapGestureTracker(
    private val isLotSelected: () -> Boolean,
    private val onFirstPan: () -> Unit,
    private val onFirstZoom: (MapZoomGesture) -> Unit,
    private val onListingsShown: () -> Unit,
    private val onTapSelect: (SelectedMarkerListings) -> Unit,
) : MapGestureListener() {
    /**
     * These once-only flags are never reset, so each first-gesture callback fires at most once per
     * tracker instance.
     */
    private val hasZoomed = MutableStateFlow(false)
    private var hasPanned = false

    override fun onZoomGestureSettled(gesture: MapZoomGesture) {
        if (!hasZoomed.value) {
            hasZoomed.value = true
            onFirstZoom(gesture)
        }
        if (!isLotSelected()) {
            onListingsShown()
        }
    }

    override fun onMoveEnd() {
        if (!hasPanned) {
            hasPanned = true
            onFirstPan()
        }
        if (!isLotSelected()) {
            onListingsShown()
        }
    }

    override fun onTapSelect(listings: SelectedMarkerListings) {
        onTapSelect.invoke(listings)
    }

    override fun onTapDeselect() {
        onListingsShown()
    }
}
