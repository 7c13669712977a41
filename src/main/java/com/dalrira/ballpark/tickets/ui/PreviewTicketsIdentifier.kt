/*
 * A plain data implementation of TicketsIdentifier that holds an event id and a team id.
 */
package com.dalrira.ballpark.tickets.ui

import com.dalrira.ballpark.tickets.TicketsIdentifier

internal data class PreviewTicketsIdentifier(
    override val eventId: String,
    override val teamId: String,
) : TicketsIdentifier
