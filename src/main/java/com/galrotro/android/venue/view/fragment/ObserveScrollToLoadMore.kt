/*
 * Suspends while watching whether the content can still scroll forward and passes each change
 * through ScrollEndFilterFlow to a collector built with onLoadMoreEvents.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeScrollToLoadMore(
    scrollState: ScrollState,
    onLoadMoreEvents: () -> Unit,
) {
    // Here true means the end is reached; distinctUntilChanged turns true, true, false into true,
    // false.
    ScrollEndFilterFlow(source = snapshotFlow { !scrollState.canScrollForward }.distinctUntilChanged())
        .collect(
            collector = VenueComposablesContentScreenFlowCollector(
                onLoadMoreEvents = onLoadMoreEvents,
            ),
        )
}
