/*
 * Turns every zoom gesture into an analytics event carrying the event id, venue config id,
 * previous and new zoom, trigger and direction. Collection lasts as long as zoomGestures emits.
 */
package com.galrotro.android.event.ui

import com.galrotro.java.tracker.TsmEnumEventMapZoomDirection
import com.galrotro.java.tracker.TsmEventMapZoom
import java.math.BigDecimal

internal suspend fun MapboxUiEventFragment.setupDisposables19() {
    // This throws IllegalArgumentException before collecting starts if presentation is unset.
    val presentation = requireNotNull(this.presentation)
    mapGestureState.zoomGestures
        .collect { zoomGesture ->
            val currentEvent = presentation.eventRelay.value?.orNull() ?: return@collect
            val currentVenueConfig = presentation.mapConfigRelay.value?.orNull() ?: return@collect

            val eventAnalytics = presentation.eventAnalytics
            val previousZoom = zoomGesture.previousZoom
            val zoom = zoomGesture.zoom
            eventAnalytics.actionTracker.track(
                TsmEventMapZoom(
                    currentEvent.id,
                    currentVenueConfig.id,
                    BigDecimal.valueOf(previousZoom),
                    zoomGesture.trigger.toTsmMapTrigger(),
                    if (zoom > previousZoom) TsmEnumEventMapZoomDirection.IN else TsmEnumEventMapZoomDirection.OUT,
                    BigDecimal.valueOf(zoom),
                ),
            )
        }
}
