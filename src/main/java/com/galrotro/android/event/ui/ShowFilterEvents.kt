package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Starts collecting the current event while the filters are showing.
 * @param fragment The parent MapboxUiEventFragment (used for lifecycle management)
 * @param state The bottom sheets state of the Event Screen
 */
internal fun showFilterEvents(
    fragment: MapboxUiEventFragment,
    state: MapboxUiEventFragment.EventScreenBottomSheetsState,
) {
    // Only collect while the filters are showing
    if (!state.isShowingFilters) return

    // Tied to the fragment's lifecycle scope, so collection is cancelled when that scope ends.
    fragment.lifecycleScope.launch {
        // The Rx event stream is turned into a Flow so it can be collected here.
        val filteredEvents = fragment.mapDataController.event().toObservable().asFlow()

        filteredEvents.collect(FilterEventCollector(fragment, state))
    }

}
