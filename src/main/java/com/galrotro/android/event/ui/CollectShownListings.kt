package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.filterNotNull

/**
 * Updates the visible listing counts whenever the map's shown listings change.
 */
internal suspend fun MapboxUiEventFragment.collectShownListings(
    event: Event,
) {
    // Null values are dropped, so the collector sees nothing until the map has produced shown
    // listings.
    mapState.shownListings.filterNotNull().collect(
        ShownListingsCollector(
            fragment = this,
            event = event,
        ),
    )
}
