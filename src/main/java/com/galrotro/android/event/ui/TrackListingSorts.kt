package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import kotlinx.coroutines.rx2.asFlow

/**
 * Tracks the active listings sort method for the current event
 * @param fragment The parent MapboxUiEventFragment
 * @param sortMethod The new listings sort method
 * @param uiOrigin Where in the UI the sort was chosen
 */
internal suspend fun trackListingSorts(
    fragment: MapboxUiEventFragment,
    sortMethod: ListingSortMethod,
    uiOrigin: TsmEnumEventListingsUiOrigin
) {
    // Suspends for as long as the event stream keeps emitting, tracking the sort once per
    // emission.
    fragment.mapDataController.event().toObservable().asFlow().collect(ListingSortTracker(fragment, sortMethod, uiOrigin))
}
