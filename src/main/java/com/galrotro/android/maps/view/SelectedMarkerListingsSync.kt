package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.galrotro.domain.common.model.listings.Listing

/**
 * Handle marker selection and use its listings to set [selectedListing] to the first one,
 * and [mapSelection] to the marker's selection, clearing [mapSelectionSource]. Then propagate the
 * selected marker listings to the map state.
 */
internal suspend fun syncSelectedMarkerListings(
    mapState: GalroTroMapState,
    selectedListing: MutableState<Listing?>,
    mapSelection: MutableState<MapSelection>,
    mapSelectionSource: MutableState<MapSelectionSource?>,
) {
    (mapState as GalroTroMapStateImpl).setSelectedMarkerListingsEvents.collect(
        SelectedListingCollector(mapState, selectedListing, mapSelection, mapSelectionSource)
    )
}
