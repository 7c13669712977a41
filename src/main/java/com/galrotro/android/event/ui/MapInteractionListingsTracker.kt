/*
 * Turns a stream of map interactions into listing-count reports. On SELECT while nothing is
 * selected, a child coroutine waits up to one second for a new unselected listings snapshot and
 * reports its count; UNSELECT reports right away, and other interactions are ignored.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.ShownMapListings
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

internal class MapInteractionListingsTracker(
    private val shownListings: StateFlow<ShownMapListings?>,
    private val isSelected: () -> Boolean,
    private val countOf: (ShownMapListings) -> Int?,
    private val trackShown: (Int) -> Unit,
    private val trackUnselected: () -> Unit,
) {
    suspend fun track(interactions: SharedFlow<MapInteraction>) {
        // coroutineScope makes each launched settle wait a child of this call, so cancelling track
        // also cancels any waits still pending.
        coroutineScope {
            interactions.collect { interaction ->
                when (interaction) {
                    MapInteraction.SELECT -> if (!isSelected()) {
                        val shownAtSettle = shownListings.value
                        launch { trackOnViewportSettled(shownAtSettle) }
                    }

                    MapInteraction.UNSELECT -> trackUnselected()

                    MapInteraction.GESTURE, MapInteraction.TAP_DESELECT -> Unit
                }
            }
        }
    }

    suspend fun trackOnViewportSettled(listings: ShownMapListings?) {
        // Wait briefly for a fresh, unselected set of listings; fall back to the ones seen at settle.
        val settled = withTimeoutOrNull(VIEWPORT_SETTLE_TIMEOUT) {
            // The !== check compares references, so the snapshot captured at SELECT is never taken
            // as fresh; an emitted null also passes, and the code then falls back to the captured
            // snapshot.
            shownListings.first { it !== listings && it?.selectedMarkerListings == null }
        }
        val target = settled ?: listings ?: return
        trackShown(countOf(target) ?: return)
    }

    companion object {
        val VIEWPORT_SETTLE_TIMEOUT = 1.seconds
    }
}
