package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx2.asFlow

// Waits for the first sort emission before starting checkout.
internal suspend fun MapboxUiEventFragment.startCheckoutAfterSort(
    listing: Listing,
    venueConfig: VenueConfig?,
    mapGeometry: MapGeometryResponse?,
) {
    (listingFiltersController as ListingFiltersControllerImpl).currentSort().asFlow().take(1).collect(
        StartCheckoutCollector(
            fragment = this,
            listing = listing,
            venueConfig = venueConfig,
            mapGeometry = mapGeometry,
        )
    )
}
