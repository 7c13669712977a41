/*
 * Sends a first map pan analytics event built from the current event id and map configuration id.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.java.tracker.TsmEventMapPanFirst

internal fun EventUiPresentation.trackMapPanFirst() {
    // Both relays must hold a present value; if either is empty or absent, nothing is tracked.
    val event = eventRelay.value?.orNull() ?: return
    val mapConfig = mapConfigRelay.value?.orNull() ?: return

    eventAnalytics.actionTracker.track(TsmEventMapPanFirst(event.id, mapConfig.id))
}
