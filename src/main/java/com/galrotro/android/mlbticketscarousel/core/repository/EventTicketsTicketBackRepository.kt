package com.galrotro.android.mlbticketscarousel.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.tickets.DirectConnectTicketBackResponse

interface EventTicketsTicketBackRepository {
    /** The back of one direct-connect ticket, or the API failure that stopped the request. */
    suspend fun getDirectConnectTicketBack(
        eventId: Long,
        ticketGroupId: String,
        patronId: String,
        directConnectEventId: String,
        directConnectTicketId: String,
    ): Either<GalroTroApiFailureDomain.Failure, DirectConnectTicketBackResponse>
}
