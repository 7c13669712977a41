/*
 * Turns a map tap into selection state: a tapped listing wins over a tapped row or section bucket,
 * and a tap that hits nothing clears the selection. The listing, selection and source states are
 * written first, then the map state's selected marker listings, and last the optional gesture
 * listener is told.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.domain.common.model.listings.Listing

// Handles a tap on the map: updates the selection states and notifies the gesture listener.
class MapComposablesLambda7(
    val mapState: GalroTroMapState,
    val onEvent: MapGestureListener?,
    val listingState: MutableState<Listing?>,
    val selectionState: MutableState<MapSelection>,
    val sourceState: MutableState<MapSelectionSource?>
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val tapped = p1 as TappedListing?
        val bucket = p2 as ListingBucketMeta?
        val listing = tapped?.listing
        listingState.value = listing
        val tempSelection = when {
            listing != null -> MapSelection.Listing(listing)
            bucket is ListingBucketMeta.Row -> MapSelection.Row(bucket)
            bucket is ListingBucketMeta.Section -> MapSelection.Section(bucket)
            else -> MapSelection.None
        }
        selectionState.value = tempSelection
        sourceState.value = when {
            tapped != null -> tapped.source
            bucket is ListingBucketMeta.Row -> MapSelectionSource.ROW
            bucket is ListingBucketMeta.Section -> MapSelectionSource.SECTION
            else -> null
        }
        // A tapped listing becomes a one-item list; otherwise the bucket's listings are used, or
        // null when nothing was hit.
        val listings = listing?.let { actualListing -> listOf(actualListing) } ?: bucket?.listings
        val newSelection = SelectedMarkerListings(
            listings,
            selectionState.value
        )
        // Requires mapState to be a GalroTroMapStateImpl; any other GalroTroMapState throws
        // ClassCastException here.
        val selectedMarkerListingsImpl = (mapState as GalroTroMapStateImpl).selectedMarkerListingsImpl
        // This is read before the overwrite, so a tap on empty space reports a deselect only when
        // something was selected before.
        val shouldNotify = selectedMarkerListingsImpl.value.selection != MapSelection.None

        selectedMarkerListingsImpl.value = newSelection

        if (onEvent != null) {
            // A None selection is never sent to onTapSelect; tapping empty space with nothing
            // selected notifies no one.
            val notifiedSelection = newSelection.takeIf { selectionState.value != MapSelection.None }

            if (notifiedSelection != null) {
                onEvent.onTapSelect(notifiedSelection)
            } else if (shouldNotify) {
                onEvent.onTapDeselect()
            }
        }

        return Unit
    }
}
