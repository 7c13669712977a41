package com.galrotro.android.venue.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.venue.Venue

/**
 * Looks a venue up by its slug; an unknown slug comes back as a Left.
 */
interface GetVenueBySlug {
    suspend fun getVenueBySlug(slug: String): Either<GalroTroApiFailureDomain.Failure, Venue>
}
