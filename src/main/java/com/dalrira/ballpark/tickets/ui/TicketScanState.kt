/*
 * Groups, in one data class of read-only properties, the ticket scan values: action type and
 * message, configuration, tickets with their update time, event and team ids, colors, title, date,
 * venue, logo URLs, and an optional ticket back with its loading flag.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.ui.graphics.Color
import com.dalrira.ballpark.tickets.TicketsIdentifier
import com.dalrira.ballpark.tickets.config.TicketsConfiguration
import com.dalrira.ballpark.tickets.domain.TicketBackResponse
import java.time.LocalDateTime

/**
 * Being a data class, it changes through copy with altered fields; tickets and
 * backgroundGradientColorList are star-projected, so their elements read only as Any?.
 */
data class TicketScanState(
    val actionState: TicketScanStateActionType,
    val actionMsg: String,
    val configuration: TicketsConfiguration,
    val ticketsUpdatedDate: LocalDateTime,
    val ticketsIdentifier: TicketsIdentifier?,
    val tickets: List<*>,
    val eventId: String,
    val teamId: String,
    val backgroundGradientColorList: List<*>,
    val primaryColor: Color,
    val title: String,
    val dateTime: String,
    val venue: String,
    val ticketTextColor: Color,
    val homeTeamLogoUrl: String,
    val awayTeamLogoUrl: String,
    val ticketBack: TicketBackResponse?,
    val isLoadingTicketBack: Boolean
)
