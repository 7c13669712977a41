package com.dalrira.ballpark.tickets.decoder

import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.domain.TicketEvent
import kotlinx.serialization.Serializable

/**
 * Remote response model that matches the JSON structure from the API.
 */
@Serializable(with = RemoteTicketsResponseSerializer::class)
data class RemoteTicketsResponse(
    val event: TicketEvent,
    val tickets: List<Ticket>
)
