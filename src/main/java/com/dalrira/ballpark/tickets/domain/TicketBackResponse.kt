/*
 * Serializable wrapper around one required list of display items, under the key ticketBack.
 */
package com.dalrira.ballpark.tickets.domain

import kotlinx.serialization.Serializable

@Serializable
data class TicketBackResponse(
    val ticketBack: List<DisplayItem>
)
