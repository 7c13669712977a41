/*
 * Reports a tap on an enhanced group view to the factory's listener as a group tap with no ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class EnhancedTicketGroupTapAction(
  private val factory: EventTicketsEpoxyModelFactory,
  private val ticketGroup: EventTicketGroup
) : () -> Unit {
  override fun invoke() {
    factory.listener.onItemTapped(ticket = null, group = ticketGroup)
  }
}
