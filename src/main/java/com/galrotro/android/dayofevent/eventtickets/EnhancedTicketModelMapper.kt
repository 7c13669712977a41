/*
 * Maps each ticket of one group to its own enhanced ticket view model, with a count of one. A tap
 * reports the ticket together with its parent group. The info action opens the group's info and is
 * attached only when the groupHasAdditionalNotes flag is true. That flag is given once per mapper
 * and is not checked per ticket.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsEnhancedTicketView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsEnhancedTicketViewModel_
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer

import java.util.TreeSet

internal class EnhancedTicketModelMapper(
  private val groupHasAdditionalNotes: Boolean,
  private val factory: EventTicketsEpoxyModelFactory,
  private val ticketGroup: EventTicketGroup
) : (EventTicket) -> EpoxyModel<*> {
  override fun invoke(ticket: EventTicket): EpoxyModel<*> {
    // Ticket id 7 gives enhanced_ticket_7, which the enhanced_ticket_group_ prefix used for groups
    // keeps apart from group ids. The TreeSet orders the ticket's meta and drops duplicates.
    return EventTicketsEnhancedTicketViewModel_()
      .id("enhanced_ticket_${ticket.id}")
      .constrainedPropsContainer(
        EventTicketsEnhancedTicketView.ConstrainedPropsContainer(constraints = TreeSet(ticket.meta))
      )
      .notes(ticket.notes)
      .ticketCount(1)
      .ticketClickListener(
        EnhancedTicketTapAction(factory, ticketGroup, ticket)
      )
      .infoClickListener(
        EnhancedTicketInfoAction(factory, ticketGroup).takeIf {
          // The info action depends on the parent group's additional notes
          groupHasAdditionalNotes
        }
      )
      .partiesClaimedPropsContainer(
        PartiesClaimedPropsContainer(
          partiesClaimedProps = null
        )
      )
  }
}
