/*
 * Presenter contract for the tickets carousel. setData names the ticket group and starting ticket
 * to show by string ids and a hash, along with a title. The other methods move the user to a
 * ticket, its group's notes, a party overview, sending or selling selected tickets, or back.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

interface TicketsCarouselPresenter : Presenter<TicketsCarouselView> {
  fun openTicket(ticket: EventTicket, ticketGroup: EventTicketGroup)
  fun navigateToAdditionalNotes(ticketGroup: EventTicketGroup, additionalNotes: String)
  fun navigateBack()
  fun navigateToPartyOverview(partyId: Long, eventId: Long)

  fun navigateToSend(
    parentTicketGroup: EventTicketGroup,
    selectedTickets: List<EventTicket>,
    confirmationEnabled: Boolean
  )

  /**
   * Unlike navigateToSend, selling also takes the parent EventTicketsResponse along with the group
   * and the chosen tickets.
   */
  fun navigateToSell(
    parent: EventTicketsResponse,
    parentTicketGroup: EventTicketGroup,
    selectedTickets: List<EventTicket>,
    confirmationEnabled: Boolean
  )

  fun setData(
    parentTicketsHash: String,
    parentTicketGroupId: String,
    ticketsCarouselTitle: String,
    initialTicketId: String
  )
}
