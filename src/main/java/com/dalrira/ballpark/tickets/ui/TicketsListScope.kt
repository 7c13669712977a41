package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.dalrira.ballpark.tickets.domain.Ticket

internal class TicketsListScope(private val tickets: List<Ticket>, private val backgroundColor: Color, private val contentColor: Color, private val `$changed`: Int, private val onTicketClick: (Ticket) -> Unit) : Function1<LazyListScope, Unit> {
  public override fun invoke(scope: LazyListScope) {
	// One item per ticket. Keys come from the tickets, so items keep their state when the list
	// changes.
	scope.items(count=tickets.size, key=TicketsListKey(tickets), contentType=TicketsListContentType(tickets), itemContent=TicketsListItem(tickets, backgroundColor, contentColor, `$changed`, onTicketClick))
  }
}
