package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.domain.common.model.listings.Listing

/**
 * Reconciles the currently selected marker and its listings to the given bucketLookup state.
 * If there are no listings in the bucketLookup that cover the currently selected marker, it is cleared, otherwise its listings
 * are replaced by those the bucketLookup holds for the marker's bucket. The selection is also cleared when the selected
 * listing is not among the bucketLookup's filtered listings.
 */
internal suspend fun syncBucketSelection(
    mapState: GalroTroMapState,
    bucketLookup: BucketLookup,
    mapSelection: MutableState<MapSelection>,
    selectedMarkerListings: MutableState<SelectedMarkerListings?>,
    selectedListing: State<Listing?>,
    selectionSyncedTo: MutableState<BucketLookup?>,
) {
    // True only when this pass cleared the selection. None and Listing selections never block the
    // sync.
    val shouldBlockSync = when (val currentSelection = mapSelection.value) {
        MapSelection.None -> {
            // Not tied to a bucket, so there is nothing to reconcile
            false
        }
        is MapSelection.Listing -> {
            // Not tied to a bucket, so there is nothing to reconcile
            false
        }
        is MapSelection.Row, is MapSelection.Section -> {
            // A selection without a bucket, or a bucket key missing from the lookup, gives an
            // empty list and clears the selection.
            val listings = currentSelection.bucket()
                ?.let { bucketLookup.get(it.mapKey.rawString)?.listings }
                ?: emptyList()
            var cleared = false
            if (listings.isEmpty()) {
                (mapState as GalroTroMapStateImpl).clearSelectedMarkerListings()
                cleared = true
            } else {
                (mapState as GalroTroMapStateImpl).selectedMarkerListingsImpl.value =
                    SelectedMarkerListings(listings, selectedMarkerListings.value!!.selection)
            }
            // The selected listing is no longer part of the filtered listings
            if (selectedListing.value != null && selectedListing.value !in bucketLookup.filteredListings) {
                (mapState as GalroTroMapStateImpl).clearSelectedMarkerListings()
                // Either check alone is enough to clear and block the sync.
                cleared = true
            }
            cleared
        }
    }

    // After a clear, selectionSyncedTo keeps its previous lookup instead of recording this one.
    if (!shouldBlockSync) {
        selectionSyncedTo.value = bucketLookup
    }
}
