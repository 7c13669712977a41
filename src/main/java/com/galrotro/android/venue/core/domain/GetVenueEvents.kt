package com.galrotro.android.venue.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * Loads one page of a venue's events.
 */
interface GetVenueEvents {
    suspend fun getEventsByVenueId(venueId: Long, page: Int): Either<GalroTroApiFailureDomain.Failure, EventsPage>
}
