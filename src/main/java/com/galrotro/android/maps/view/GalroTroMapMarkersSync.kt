package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.maps.core.BucketLookup

/**
 * Custom class to replace inline lambda passed to [androidx.compose.runtime.LaunchedEffect].
 */
internal class GalroTroMapMarkersSync(
    private val mapState: GalroTroMapState,
    private val listingMarkers: ListingMarkers,
    private val drawnBucketLookup: BucketLookup?,
    private val bucketLookup: BucketLookup?,
    private val selectionSyncedTo: MutableState<BucketLookup?>,
) {
    operator fun invoke() {
        // Any GalroTroMapState other than GalroTroMapStateImpl makes this cast throw
        // ClassCastException.
        val mapStateImpl = mapState as GalroTroMapStateImpl
        val firstPageListings = listingMarkers.source

        val markerSelectedLookup = selectionSyncedTo.value
        val viewportResult = mapStateImpl.viewportResult.value

        // Until a viewport result exists, shown listings are left unchanged.
        if (viewportResult != null) {
            val p1Listings = viewportResult.listings
            // The check is by identity (!==), so the result must come from the exact lookup
            // instance already drawn, not just an equal one.
            if (p1Listings != ViewportListings.Uninitialized && viewportResult.lookup !== drawnBucketLookup) {
                // Markers are stale (for an old lookup) — skip syncing to avoid showing old markers with new lookup.
                return
            }

            val selectedMarkerListings = mapStateImpl.selectedMarkerListingsImpl.value
            if (selectedMarkerListings.listings != null && selectedMarkerListings.selection !is MapSelection.Listing && markerSelectedLookup != bucketLookup) {
                // Wait for selection to sync before updating shown listings.
                return
            }

            mapStateImpl.shownListings.value = ShownMapListings(
                firstPageListings = firstPageListings,
                p1Listings = p1Listings,

                // Listings to show when a cluster is selected.
                clusteredListings = selectedMarkerListings.listings,
            )
        }
    }
}
