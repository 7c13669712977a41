/*
 * Forwards an event and ticket pair to the factory listener's transfer-details opener, so it can
 * be passed as a plain function.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket

internal class TransferDetailsOpener(
  private val factory: EventTicketsEpoxyModelFactory,
) : (Event, Ticket) -> Unit {

  override fun invoke(event: Event, ticket: Ticket) {
    factory.listener.openTransferDetails(event, ticket)
  }
}
