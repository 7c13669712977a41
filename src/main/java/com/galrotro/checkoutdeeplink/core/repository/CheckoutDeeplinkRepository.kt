/*
 * Contract for the data the checkout deeplink needs: event, listing and venue configuration
 * lookups. Each call suspends and returns a GalroTroApiFailureDomain.Failure on the left or the
 * value on the right, so callers branch instead of catching exceptions.
 */
package com.galrotro.checkoutdeeplink.core.repository

import arrow.core.Either
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event

interface CheckoutDeeplinkRepository {
    suspend fun getEvent(eventId: String): Either<GalroTroApiFailureDomain.Failure, Event>
    /**
     * The second pair element is star-projected, so callers get no static type for it.
     */
    suspend fun getListing(
        listingId: String,
        eventId: String,
        venueId: String?,
    ): Either<GalroTroApiFailureDomain.Failure, Pair<ListingsResponse, *>>

    suspend fun getVenueConfig(
        eventId: String,
        venueId: String?
    ): Either<GalroTroApiFailureDomain.Failure, VenueConfigsResponse>
}
