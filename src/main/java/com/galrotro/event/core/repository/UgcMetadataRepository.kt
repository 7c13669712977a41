package com.galrotro.event.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.event.core.model.UgcMetadata

/**
 * Fetches the user-generated content metadata of a venue, optionally narrowed to a taxonomy.
 */
public interface UgcMetadataRepository {
    public suspend fun fetchUgcMetadata(
        venueId: Long,
        eventTaxonomyId: Long?,
    ): Either<GalroTroApiFailureDomain.Failure, UgcMetadata>
}
