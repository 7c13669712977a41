/*
 * Reports a tap on one enhanced ticket to the factory's listener and passes both the ticket and
 * the group it belongs to.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class EnhancedTicketTapAction(
  private val factory: EventTicketsEpoxyModelFactory,
  private val ticketGroup: EventTicketGroup,
  private val ticket: EventTicket
) : () -> Unit {
  override fun invoke() {
    factory.listener.onItemTapped(ticket = ticket, group = ticketGroup)
  }
}
