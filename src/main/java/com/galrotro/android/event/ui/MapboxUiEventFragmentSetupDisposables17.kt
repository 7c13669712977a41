/*
 * Waits for the first map pan, then reads the current event and map config once and tracks a
 * single first-pan event with their ids.
 */
package com.galrotro.android.event.ui

import com.galrotro.java.tracker.TsmEventMapPanFirst
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

internal suspend fun MapboxUiEventFragment.setupDisposables17() {
    // This suspends until hasPanned reports true, so the tracking below runs at most once per
    // call.
    mapGestureState.hasPanned.first { it }

    val analytics = eventAnalytics
    val event = mapDataController.event().toObservable().asFlow().first()
    val mapConfig = mapDataController.mapConfig().first()
    analytics.actionTracker.track(
        TsmEventMapPanFirst(
            event.id,
            mapConfig!!.id,
        ),
    )
}
