package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.maps.core.BucketLookup

/**
 * Custom class to replace inline lambda passed to [androidx.compose.runtime.LaunchedEffect].
 */
internal class GalroTroMapSelectionReset(
    private val mapState: GalroTroMapState,
    private val lastClearSelectedMarkerListingsEvent: MutableState<Long?>,
    private val mapSelection: MutableState<MapSelection>,
    private val mapSelectionSource: MutableState<Any?>,
    private val selectedListing: MutableState<Any?>,
    private val latestBucketLookup: MutableState<BucketLookup?>,
    private val selectionSyncedTo: MutableState<BucketLookup?>,
) {
    operator fun invoke() {
        val triggered = lastClearSelectedMarkerListingsEvent.value
        // Null means no clear event has happened. Any non-null value triggers the full reset.
        if (triggered != null) {
            // reset all internal selection state
            mapSelection.value = MapSelection.None
            mapSelectionSource.value = null
            selectedListing.value = null
            val mapStateImpl = mapState as GalroTroMapStateImpl
            mapStateImpl.selectedMarkerListingsImpl.value = SelectedMarkerListings()
            // Marks selection as synced with the latest lookup, which GalroTroMapMarkersSync
            // compares before updating shown listings.
            selectionSyncedTo.value = latestBucketLookup.value
        }
    }
}
