/*
 * Copies each listing the Maybe emits (at most one) into the map's selected-marker state, as a
 * one-entry list with a listing selection. It stamps the change time and reports the tap from a
 * separate coroutine.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.MapSelection
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.domain.common.model.listings.Listing
import io.reactivex.Maybe
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

internal class ListingRelayCollector(
    private val listingRelay: Maybe<Listing>,
    private val fragment: MapboxUiEventFragment,
    private val scope: CoroutineScope,
) {
    suspend fun collect() {
        listingRelay
            .toObservable()
            .asFlow()
            .collect {
                val result = listOf(it)
                val selection = MapSelection.Listing(it)
                fragment.mapState.selectedMarkerListingsImpl.value =
                    SelectedMarkerListings(
                        listings = result,
                        selection = selection
                    )
                // Set after the selection value, so a reader reacting to the new timestamp finds
                // the selection already in place.
                fragment.mapState.setSelectedMarkerListingsEvents.value = Instant.now()

                // Launched in the given scope so tracking does not hold up collection; it receives
                // a fresh SelectedMarkerListings with the same list and selection.
                scope.launch {
                    fragment.trackMapPointTapped(
                        SelectedMarkerListings(
                            listings = result,
                            selection = selection
                        )
                    )
                }
            }
    }
}
