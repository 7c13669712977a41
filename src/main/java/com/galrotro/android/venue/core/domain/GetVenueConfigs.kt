/*
 * Declares a suspending contract for a venue's configurations, keyed by numeric venue id, with
 * failures typed as a Left.
 */
package com.galrotro.android.venue.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.venue.config.VenueConfig

/**
 * Loads the seating configurations of a venue.
 */
interface GetVenueConfigs {
    suspend fun getVenueConfigsByVenueId(venueId: Long): Either<GalroTroApiFailureDomain.Failure, List<VenueConfig>>
}
