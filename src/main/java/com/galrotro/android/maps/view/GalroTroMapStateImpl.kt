/*
 * Holds the map's shared state as coroutine flows. Selected marker listings are exposed read-only
 * over an internal mutable flow, next to internal viewport and shown-listing state. A one-shot
 * deferred marks a fully rendered frame, and timestamp-valued flows carry events.
 */
package com.galrotro.android.maps.view

import java.time.Instant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class GalroTroMapStateImpl : GalroTroMapState {
    internal val selectedMarkerListingsImpl = MutableStateFlow(SelectedMarkerListings())

    // Publicly exposed state
    public val selectedMarkerListings: StateFlow<SelectedMarkerListings?> = selectedMarkerListingsImpl

    // Internal state for tracking viewport/listings
    internal val viewportListings = MutableStateFlow<ViewportListings>(ViewportListings.Uninitialized)
    internal val shownListings = MutableStateFlow<ShownMapListings?>(null)
    internal val viewportResult = MutableStateFlow(ViewportResult(ViewportListings.Uninitialized, null))

    // Fully rendered frame event
    internal val fullyRenderedFrameCompletable = CompletableDeferred<Unit>()
    /**
     * Holders get only the read side as a Deferred, while the completable stays internal; a
     * CompletableDeferred completes at most once.
     */
    internal val fullyRenderedFrame: Deferred<Unit> = fullyRenderedFrameCompletable

    // Internal event flows
    internal val resetCameraEvents = MutableStateFlow<Instant?>(null)
    internal val queryViewportListingsEvents = MutableStateFlow<Instant?>(null)
    internal val clearSelectedMarkerListingEvents = MutableStateFlow<Long?>(null)
    internal val setSelectedMarkerListingsEvents = MutableStateFlow<Instant?>(null)
    internal val updatePriceMarkerEvents = MutableStateFlow<Instant?>(null)

    /**
     * Clears all selected listings
     */
    public fun clearSelectedMarkerListings() {
        // A StateFlow emits only when its value changes, so each call writes the current epoch
        // milliseconds as a new value. Unlike its Instant-typed siblings, this flow holds a Long.
        clearSelectedMarkerListingEvents.value = Instant.now().toEpochMilli()
    }
}
