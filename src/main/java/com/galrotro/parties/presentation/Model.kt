/*
 * Immutable state holding an event id, its tickets, and the count reserved for guests.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.model.tickets.EventTicket

data class Model(
    val eventId: Long,
    val tickets: List<EventTicket>,
    val reservedForGuests: Int,
)
