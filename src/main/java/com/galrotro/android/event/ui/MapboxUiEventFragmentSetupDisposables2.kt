/*
 * Keeps listing filters in step with venue-area visibility.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.ListingFiltersControllerImpl

internal suspend fun MapboxUiEventFragment.setupDisposables2() {
    isVenueAreasShown()
        .collect {
            // Showing areas resets the selected sections; hiding them clears the chosen venue
            // area.
            if (it) {
                (listingFiltersController as ListingFiltersControllerImpl).resetSelectedSections()
            } else {
                (listingFiltersController as ListingFiltersControllerImpl).clearVenueArea()
            }
        }
}
