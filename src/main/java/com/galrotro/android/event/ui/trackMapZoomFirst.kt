/*
 * Reports the first map zoom to analytics with the current event, the map configuration and the
 * zoom gesture.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.view.MapZoomGesture

internal fun EventUiPresentation.trackMapZoomFirst(gesture: MapZoomGesture) {
    // Both relays must hold a present value; if either is empty or absent, nothing is reported.
    val event = eventRelay.value?.orNull() ?: return
    val mapConfig = mapConfigRelay.value?.orNull() ?: return

    eventAnalytics.onMapZoomedFirst(event, mapConfig, gesture)
}
