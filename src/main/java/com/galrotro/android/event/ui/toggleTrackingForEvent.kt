/*
 * Toggles tracking of an event through the fragment's tracking handler, passing null for both
 * remaining arguments.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.tracking.data.bridging.toggle

fun MapboxUiEventFragment.toggleTrackingForEvent(event: Event) {
    trackingHandler.toggle(event, null, null)
}
