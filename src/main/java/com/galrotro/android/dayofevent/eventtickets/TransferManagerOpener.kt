/*
 * Adapts the factory listener's transfer-manager opener to a function that takes the ticket groups
 * first and the event second.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class TransferManagerOpener(
  private val factory: EventTicketsEpoxyModelFactory,
) : (List<EventTicketGroup>, Event) -> Unit {

  override fun invoke(ticketGroups: List<EventTicketGroup>, event: Event) {
    // The arguments are swapped here to match the listener's order, with the event first.
    factory.listener.openTransferManager(event, ticketGroups)
  }
}
