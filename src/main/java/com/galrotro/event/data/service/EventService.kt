/*
 * Serves the two performer event-page use cases by handing each call straight to the event
 * repository: the plain paged query and the near-location query. Both pass their arguments through
 * unchanged and return the repository's Either as is, so failures and paging metadata come
 * entirely from the repository.
 */
package com.galrotro.event.data.service

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.pagination.PageRequest
import com.galrotro.domain.common.pagination.PageWithMetadata
import com.galrotro.event.core.domain.GetEventPageForPerformer
import com.galrotro.event.core.domain.GetEventPageForPerformerNearLocation
import com.galrotro.event.core.model.EventPageNearLocation
import com.galrotro.event.core.repository.EventRepository

import dev.zacsweers.metro.Inject

@Inject
public class EventService(
    private val eventRepository: EventRepository,
) : GetEventPageForPerformer, GetEventPageForPerformerNearLocation {

    /**
     * passType may be null; it is forwarded untouched, so the repository decides what a null pass
     * type means.
     */
    override suspend fun getEventPageForPerformer(
        performerId: Long,
        passType: String?,
        pageRequest: PageRequest,
    ): Either<Failure, PageWithMetadata<List<Event>>> =
        eventRepository.fetchEventPage(performerId, passType, pageRequest)

    /**
     * Unlike the plain query, this returns an EventPageNearLocation rather than a
     * PageWithMetadata, built by the repository from the given location.
     */
    override suspend fun getEventPageForPerformerNearLocation(
        performerId: Long,
        passType: String?,
        location: EventRepository.NearbyLocationRequestParam,
        pageRequest: PageRequest,
    ): Either<Failure, EventPageNearLocation> =
        eventRepository.fetchEventPageNearCoordinates(performerId, passType, location, pageRequest)
}
