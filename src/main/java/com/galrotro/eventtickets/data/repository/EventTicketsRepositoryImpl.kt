package com.galrotro.eventtickets.data.repository

import arrow.core.Either
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsResponse
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import dev.zacsweers.metro.Inject
import java.util.concurrent.CancellationException
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository as LegacyEventTicketsRepository

/**
 * Holds the mapper that the collector also uses for upstream errors.
 */
@Inject
internal class EventTicketsRepositoryImpl(
    val legacyEventTicketsRepository: LegacyEventTicketsRepository,
    val eventTicketsApi: EventTicketsApi,
    val errorMapper: GalroTroRestrictedApiFailureMapper
) : EventTicketsRepository {
    override suspend fun submitTicketAcknowledgements(
        eventId: EventId,
        request: EventTicketAcknowledgementsRequest
    ): Either<Failure, EventTicketAcknowledgementsResponse> {
        // Cancellation is rethrown; any other failure is mapped into the Either's left side
        return try {
            eventTicketsApi.submitAcknowledgements(
                eventId = eventId.value,
                body = request
            ).succeed()
        } catch (e: CancellationException) {
            // This catch must stay before the Throwable one; otherwise coroutine cancellation
            // would be turned into a Left and the cancelled caller would carry on as if the
            // request had failed.
            throw e
        } catch (e: Throwable) {
            // Every other throwable becomes a Left.
            errorMapper.mapFromThrowable(e).fail()
        }
    }
}
