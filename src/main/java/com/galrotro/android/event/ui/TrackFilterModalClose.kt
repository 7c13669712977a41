package com.galrotro.android.event.ui

import kotlinx.coroutines.rx2.asFlow

/**
 * Tracks the closing of the filter modal for the current event
 */
internal suspend fun trackFilterModalClose(
    fragment: MapboxUiEventFragment
) {
    // Suspends while events emit, and each emission logs one close.
    fragment.mapDataController.event().toObservable().asFlow().collect(FilterCloseTracker(fragment))
}
