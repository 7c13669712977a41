/*
 * Turns one sort emission into a checkout start for a single listing, gathering the
 * selected-listings segment flag, the section label, the last access code and seller mode from the
 * fragment.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.singleSpatialSectionKey
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import kotlinx.coroutines.flow.FlowCollector

internal class StartCheckoutCollector<T>(
    private val fragment: MapboxUiEventFragment,
    private val listing: Listing,
    private val venueConfig: VenueConfig?,
    private val mapGeometry: MapGeometryResponse?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException for a value that is not a ListingSortMethod; the sort itself
        // is not passed on to checkout.
        value as ListingSortMethod
        val listings = fragment.mapState.selectedMarkerListings.value?.listings
        // Null selected listings give false; otherwise true only if singleSpatialSectionKey
        // returns a key.
        val segmentChange = listings?.singleSpatialSectionKey() != null
        // Section label is null when the listing has no map key or no area matches its section.
        val section = listing.mapKey?.section?.let {
            fragment.venueAreasAssignment?.venueAreas?.areaBySection?.get(it)
        }?.label
        (fragment.checkoutController as ListingsCheckoutControllerImpl).startCheckout(
            fragment,
            null,
            listing,
            venueConfig,
            mapGeometry,
            fragment.fragmentState.lastAccessCode,
            segmentChange,
            section,
            fragment.configuration.params.isSellerMode,
        )
    }
}
