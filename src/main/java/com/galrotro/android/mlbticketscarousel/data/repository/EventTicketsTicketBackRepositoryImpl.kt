/*
 * Wraps the ticket-back API call in an Arrow Either, so callers get the parsed response on the
 * right or a domain failure on the left instead of an exception. All five identifiers are
 * forwarded to the API unchanged.
 */
package com.galrotro.android.mlbticketscarousel.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.galrotro.android.mlbticketscarousel.core.repository.EventTicketsTicketBackRepository
import com.galrotro.android.mlbticketscarousel.data.api.EventTicketsTicketBackApi
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.tickets.DirectConnectTicketBackResponse

import dev.zacsweers.metro.Inject

import kotlin.coroutines.cancellation.CancellationException

class EventTicketsTicketBackRepositoryImpl @Inject constructor(
    private val eventTicketsTicketBackApi: EventTicketsTicketBackApi,
    private val errorMapper: GalroTroApiFailureMapper,
) : EventTicketsTicketBackRepository {

    override suspend fun getDirectConnectTicketBack(
        eventId: Long,
        ticketGroupId: String,
        patronId: String,
        directConnectEventId: String,
        directConnectTicketId: String,
    ): Either<GalroTroApiFailureDomain.Failure, DirectConnectTicketBackResponse> {
        return try {
            eventTicketsTicketBackApi
                .directConnectTicketBack(
                    eventId = eventId,
                    ticketGroupId = ticketGroupId,
                    patronId = patronId,
                    directConnectEventId = directConnectEventId,
                    directConnectTicketId = directConnectTicketId,
                )
                .right()
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating. Without this, the broader
            // Throwable catch below would turn a cancelled call into an ordinary failure value,
            // and the cancelled caller would carry on. This clause must stay ahead of that catch.
            throw cancellation
        } catch (throwable: Throwable) {
            // Every other throwable thrown by the call is converted by the mapper into a domain
            // failure.
            val failure = errorMapper.mapFromThrowable(throwable)

            failure.left()
        }
    }
}
