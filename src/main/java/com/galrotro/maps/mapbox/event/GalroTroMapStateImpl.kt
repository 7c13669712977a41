/*
 * Backs the map state with state flows and one-shot deferreds. The completables are internal, so
 * only this module can complete the signals that callers await through the read-only Deferred
 * properties.
 */
package com.galrotro.maps.mapbox.event

import android.view.View
import com.galrotro.maps.listings.SelectedMarkerListings
import com.galrotro.maps.mapbox.ZoomMode
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class GalroTroMapStateImpl : GalroTroMapState {
    /**
     * The initial selection is non-null, with no listings and ZoomMode.NONE.
     */
    override val selectedListings = MutableStateFlow<SelectedMarkerListings?>(
        SelectedMarkerListings(
            null,
            ZoomMode.NONE
        )
    )

    override val highlightedListing = MutableStateFlow<Any?>(null)

    override val viewportListings: StateFlow<List<Any>> = MutableStateFlow(emptyList())

    internal val fullyRenderedFrameCompletable = CompletableDeferred<Unit>()
    override val fullyRenderedFrame: Deferred<Unit> = fullyRenderedFrameCompletable


    internal val mapViewCompletable = CompletableDeferred<View>()
    override val mapView: Deferred<View> = mapViewCompletable

    /**
     * Holds null until the first reset. Each reset stores epoch milliseconds so that repeated
     * calls differ, but two resets in the same millisecond are equal and StateFlow emits only
     * once.
     */
    internal val resetCameraEvents = MutableStateFlow<Long?>(null)
    override fun resetCamera() {
        resetCameraEvents.value = Instant.now().toEpochMilli()
    }
}
