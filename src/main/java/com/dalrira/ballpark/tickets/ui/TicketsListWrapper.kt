package com.dalrira.ballpark.tickets.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.dalrira.ballpark.tickets.domain.Ticket

internal class TicketsListWrapper(private val tickets: List<Ticket>, private val backgroundColor: Color, private val contentColor: Color, private val listState: LazyListState, private val onTicketClick: (Ticket) -> Unit, private val `$changed`: Int) : Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // The caller's listState is passed through, so the caller can observe and keep the scroll
    // position across recomposition.
    Tickets(tickets, backgroundColor, contentColor, listState, onTicketClick)
  }
}
