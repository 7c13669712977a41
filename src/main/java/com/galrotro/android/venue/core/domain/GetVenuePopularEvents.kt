package com.galrotro.android.venue.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.event.Event

/**
 * Loads the most popular events at a venue.
 */
interface GetVenuePopularEvents {
    suspend fun getPopularEventsByVenueId(venueId: Long): Either<GalroTroApiFailureDomain.Failure, List<Event>>
}
