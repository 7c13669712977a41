/*
 * Applies each marker selection event to the selection fields and map state; null events leave
 * everything unchanged.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedListingCollector(
    private val mapState: GalroTroMapState,
    private val selectedListing: MutableState<Listing?>,
    private val mapSelection: MutableState<MapSelection>,
    private val mapSelectionSource: MutableState<MapSelectionSource?>,
) : FlowCollector<SelectedMarkerListings?> {
    override suspend fun emit(listings: SelectedMarkerListings?) {
        if (listings != null) {
            // Null or empty listings set selectedListing to null.
            selectedListing.value = listings.listings?.firstOrNull()
            mapSelection.value = listings.selection
            // With a null source, updateMapSelection leaves the source unset on later bucket-type
            // switches.
            mapSelectionSource.value = null
            (mapState as GalroTroMapStateImpl).selectedMarkerListingsImpl.value = listings
        }
    }
}
