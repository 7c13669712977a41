/*
 * Pairs an optional event with its tickets; both have defaults, so an empty object still decodes.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class TicketsResponse(
    val event: TicketEvent? = null,
    val tickets: List<Ticket> = emptyList()
)
