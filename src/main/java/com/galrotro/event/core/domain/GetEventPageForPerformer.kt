package com.galrotro.event.core.domain

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.domain.common.pagination.PageWithMetadata

/**
 * Loads one page of a performer's events, optionally narrowed to a pass type.
 */
public interface GetEventPageForPerformer {
    public suspend fun getEventPageForPerformer(
        performerId: Long,
        passType: String?,
        pageRequest: PageRequest,
    ): Either<Failure, PageWithMetadata<List<Event>>>
}
