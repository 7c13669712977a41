package com.galrotro.android.checkout

import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.response.MapGeometryResponse

/**
 * Starts checkout for a listing. Venue config, map geometry and access code may be null and are
 * passed on as given.
 */
interface CheckoutController {
    /**
     * Kicks off the checkout flow without a transition.
     */
    fun startCheckoutWithoutTransition(listing: Listing, venueConfig: VenueConfig?, mapGeometry: MapGeometryResponse?, accessCode: String?)

    /**
     * @param listing Listing item for purchase
     * @param needsTransition indicates if this checkout flow needs a transition
     * @param onTransition transition callback
     */
    fun startCheckoutWithTransition(
        listing: Listing,
        needsTransition: Boolean,
        venueConfig: VenueConfig?,
        mapGeometry: MapGeometryResponse?,
        accessCode: String?,
        onTransition: () -> Unit
    )
    /**
     * @param adaWarningAcked whether the user has acknowledged the ADA warning.
     */
    fun setAdaWarningAcked(adaWarningAcked: Boolean)
}
