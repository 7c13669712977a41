/*
 * Messages handled by CheckoutDeeplinkPresentation's update: two carry the outcome of a listing
 * load, and two come from the retry and back callbacks that the view hands out.
 */
package com.galrotro.checkoutdeeplink.presentation

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig

sealed class CheckoutDeeplinkMessage {
    /**
     * Update navigates to checkout with all four fields; venueConfig may be null and is passed on
     * as it is.
     */
    data class Loaded(
        val listingsResponse: ListingsResponse,
        val listing: Listing,
        val event: Event,
        val venueConfig: VenueConfig?,
    ) : CheckoutDeeplinkMessage()

    data class FailedToLoad(
        val failure: GalroTroApiFailureDomain.Failure,
    ) : CheckoutDeeplinkMessage()

    object Retry : CheckoutDeeplinkMessage()

    object NavigateBack : CheckoutDeeplinkMessage()
}
