package com.galrotro.event.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.event.core.model.EventPageNearLocation
import com.galrotro.event.core.repository.EventRepository

/**
 * Loads one page of a performer's events near a location, with the city that location resolved to.
 */
public interface GetEventPageForPerformerNearLocation {
    public suspend fun getEventPageForPerformerNearLocation(
        performerId: Long,
        passType: String?,
        location: EventRepository.NearbyLocationRequestParam,
        pageRequest: PageRequest,
    ): Either<Failure, EventPageNearLocation>
}
