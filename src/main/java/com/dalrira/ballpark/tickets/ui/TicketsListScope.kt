/*
 * Fills a lazy list with one full-width, colored card per ticket; clicking a card passes that
 * ticket to onTicketClick.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dalrira.ballpark.tickets.domain.Ticket

internal class TicketsListScope(private val tickets: List<Ticket>, private val backgroundColor: Color, private val contentColor: Color, private val onTicketClick: (Ticket) -> Unit) : Function1<LazyListScope, Unit> {
  public override fun invoke(scope: LazyListScope) {
	// Keying by ticket id keeps item state with its ticket across reorders; duplicate ids make the
	// lazy list throw.
	scope.items(tickets, key = TicketIdSelector) { ticket ->
		Column(modifier = Modifier.fillParentMaxWidth()) {
			TicketCardView(ticket, backgroundColor, contentColor) { onTicketClick(ticket) }
		}
	}
  }
}
