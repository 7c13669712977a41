package com.galrotro.android.venue.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.venue.Venue

/**
 * Looks a venue up by its id; failures come back as a Left.
 */
interface GetVenueById {
    suspend fun getVenueById(venueId: Long): Either<GalroTroApiFailureDomain.Failure, Venue>
}
