/*
 * Connects the event-ticket repository contract to a ticket API and a legacy day-of-event
 * repository. Submitting acknowledgements calls the API and returns either the response or a
 * mapped failure as an Either. Reading the latest tickets subscribes to the legacy repository's
 * RxJava stream and suspends until it emits a ticket response. If that stream completes before one
 * arrives, firstOrError fails and await throws. The error mapper is a public property, so the
 * stream collector reuses it to turn stream errors into the same failure type. MetroFactory builds
 * an instance from its three providers.
 */
package com.galrotro.eventtickets.data.repository

import arrow.core.Either
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiImpl
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.rx2.await
import java.util.concurrent.CancellationException
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository as LegacyEventTicketsRepository

/**
 * The dependencies are public vals because ObserveEventTicketsMapNotNullCollector reads
 * errorMapper from this repository.
 */
@Inject
internal class EventTicketsRepositoryImpl(
    val legacyEventTicketsRepository: LegacyEventTicketsRepository,
    val eventTicketsApi: EventTicketsApi,
    val errorMapper: GalroTroRestrictedApiFailureMapper
) : EventTicketsRepository {
    /**
     * Passes the raw value inside EventId to the API and sends the request as the body; on success
     * the response is wrapped as the right side by succeed.
     */
    override suspend fun submitTicketAcknowledgements(
        eventId: EventId,
        request: EventTicketAcknowledgementsRequest
    ): Either<Failure, EventTicketsResponse> {
        // Cancellation is rethrown; any other failure is mapped into the Either's left side
        return try {
            (eventTicketsApi as EventTicketsApiImpl).submitAcknowledgements(
                eventId = eventId.value,
                body = request
            ).succeed<Failure, EventTicketsResponse>()
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation reach the caller instead of being reported as
            // a failure; this catch must stay ahead of the Throwable catch, which would otherwise
            // take it.
            throw e
        } catch (e: Throwable) {
            // Any other exception from the call, including one from the cast above, becomes a
            // Failure and is returned on the left side by fail.
            errorMapper.mapFromThrowable(e).fail()
        }
    }

    /**
     * The cached day-of-event content as a ticket response, or null when it holds none.
     */
    fun toEventTicketsResponse(data: DayOfEventData.Content<*>): EventTicketsResponse? =
        data.response as? EventTicketsResponse

    /**
     * The ticket response currently cached for [eventId]; waits until one is cached.
     */
    suspend fun latestEventTickets(eventId: EventId): EventTicketsResponse =
        (legacyEventTicketsRepository as DayOfEventRepositoryImpl<*>)
            .observeData(eventId.value)
            .filter { it.response is EventTicketsResponse }
            .firstOrError()
            .await()
            .response as EventTicketsResponse

    /**
     * Resolves every provider afresh on each invoke, so each call builds a new repository.
     */
    class MetroFactory(
        @JvmField val legacyEventTicketsRepository: Provider<LegacyEventTicketsRepository>,
        @JvmField val eventTicketsApi: Provider<EventTicketsApi>,
        @JvmField val errorMapper: Provider<GalroTroRestrictedApiFailureMapper>,
    ) : Provider<EventTicketsRepositoryImpl> {
        override fun invoke(): EventTicketsRepositoryImpl =
            EventTicketsRepositoryImpl(legacyEventTicketsRepository(), eventTicketsApi(), errorMapper())
    }
}
