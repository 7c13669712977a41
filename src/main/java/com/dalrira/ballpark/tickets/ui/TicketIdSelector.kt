/*
 * Maps a ticket to its id, used as the lazy list item key.
 */
package com.dalrira.ballpark.tickets.ui

import com.dalrira.ballpark.tickets.domain.Ticket

internal object TicketIdSelector : Function1<Ticket, String> {
  public override fun invoke(ticket: Ticket): String = ticket.id
}
