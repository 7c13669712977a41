package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import com.galrotro.android.maps.view.GalroTroMapStateImpl
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take

/**
 * Suspends until the map counts as loaded, then returns, since take(1) ends collection.
 */
internal suspend fun collectMapLoaded(
    state: EventScreenState,
    isMapLoaded: MutableState<Boolean>,
) {
    // The cast throws ClassCastException for any other map state type.
    val mapState = state.mapState as GalroTroMapStateImpl

    // wait until the map has rendered a complete frame
    mapState.fullyRenderedFrame.await()

    // mark the map as loaded once the first non-null viewport listings have settled
    mapState.viewportListings
        .filterNotNull()
        .debounce(200L)
        .take(1)
        .collect(MapLoadedCollector(isMapLoaded))
}
