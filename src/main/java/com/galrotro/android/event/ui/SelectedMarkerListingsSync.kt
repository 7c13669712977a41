/*
 * Watches the selected-marker listings and, on the main dispatcher, clears the selection whenever
 * an emission or the current state carries no listings.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.withContext

internal class SelectedMarkerListingsSync(
    private val fragment: MapboxUiEventFragment,
) {

    suspend fun run() {
        fragment.mapState.selectedMarkerListings.collect {
            // A null emission and a null listings field both yield null here.
            val selectedListings = it?.listings
            withContext(fragment.mainDispatcher) {
                fragment.mapState.apply {
                    if (selectedListings == null) {
                        clearSelectedMarkerListings()
                        return@withContext
                    }

                    // Reads the state's current value, which may differ from the emission being
                    // handled.
                    val hasNoSelectedListing = selectedMarkerListings.value?.listings == null
                    val hasNoSelectableListing = selectedListings == null

                    if (hasNoSelectedListing || hasNoSelectableListing) {
                        clearSelectedMarkerListings()
                        return@withContext
                    }
                }
            }
        }
    }
}
