/*
 * Click action bound to one ticket; invoking it submits that ticket's id.
 */
package com.dalrira.ballpark.tickets.ui

import com.dalrira.ballpark.tickets.domain.Ticket

internal class TicketClickAction(private val onSubmit: (String) -> Unit, private val ticket: Ticket) : Function0<Unit> {
  public override fun invoke() {
		onSubmit(ticket.id)
  }
}
