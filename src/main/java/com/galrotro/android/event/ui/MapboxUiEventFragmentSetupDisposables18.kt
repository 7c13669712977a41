/*
 * Waits for the first zoom gesture, then reports it once with the current event and map config.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

internal suspend fun MapboxUiEventFragment.setupDisposables18() {
    // Later gestures are ignored here.
    val zoomGesture = mapGestureState.zoomGestures.first()
    eventAnalytics.onMapZoomedFirst(
        mapDataController.event().toObservable().asFlow().first(),
        mapDataController.mapConfig().first()!!,
        zoomGesture,
    )
}
