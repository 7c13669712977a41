/*
 * Forwards a tap on a collapsed group cell to the factory's listener as a group tap with no
 * ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class CollapsedTicketGroupTapListener(
  private val factory: EventTicketsEpoxyModelFactory
) : (EventTicketGroup) -> Unit {
  override fun invoke(group: EventTicketGroup) {
    factory.listener.onItemTapped(ticket = null, group = group)
  }
}
