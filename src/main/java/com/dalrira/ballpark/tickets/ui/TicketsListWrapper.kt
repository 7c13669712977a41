/*
 * Wraps Tickets in a composable lambda, passing the tickets, colors, shared list state and click
 * callback through unchanged, so the list can fill a slot.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalrira.ballpark.tickets.domain.Ticket

internal fun TicketsListWrapper(tickets: List<Ticket>, backgroundColor: Color, contentColor: Color, listState: LazyListState, onTicketClick: (Ticket) -> Unit): @Composable () -> Unit = {
    Tickets(tickets, backgroundColor, contentColor, listState, onTicketClick)
}
