/*
 * Declares the repository contract for event tickets, with submitting acknowledgements as its only
 * operation.
 */
package com.galrotro.eventtickets.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

/**
 * The observe and refresh logic classes cast it to EventTicketsRepositoryImpl.
 */
interface EventTicketsRepository {
    /**
     * Returns either a Failure or the event's updated tickets response.
     */
    suspend fun submitTicketAcknowledgements(
        eventId: EventId,
        request: EventTicketAcknowledgementsRequest,
    ): Either<Failure, EventTicketsResponse>
}
