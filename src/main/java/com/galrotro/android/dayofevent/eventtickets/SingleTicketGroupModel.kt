/*
 * Turns one ticket group into a single-group row model. Each ticket gets its own child model, and
 * the group's display mode decides which factory builder makes it. The row is then filled with the
 * response, colors, theme and callbacks, and each callback forwards to the factory listener. The
 * factory's parties status shapes both the party passed to barcode tickets and which group actions
 * are kept.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.kotlin.extensions.mapToListOrEmpty

internal class SingleTicketGroupModel(
  private val factory: EventTicketsEpoxyModelFactory,
  private val ownershipText: String,
) : (EventTicketGroup) -> EventTicketsSingleTicketGroupViewModel_ {

  override fun invoke(ticketGroup: EventTicketGroup): EventTicketsSingleTicketGroupViewModel_ {
    // This flag tells the row whether any banners exist for the group.
    val groupHasTicketLevelBanners = ticketGroup.banners.isNotNullOrEmpty()

    // ENHANCED tickets get the enhanced builder. BARCODE_RECTANGLE gets the rectangle builder, and
    // every other mode falls back to the square barcode builder.
    val ticketModels = when (ticketGroup.displayMode) {
      EventTicketGroup.DisplayMode.BARCODE_RECTANGLE -> {
        val tickets = ticketGroup.tickets
        // A party is passed only when the status is Manage. Any other status gives null.
        val party = (factory.viewModel.partiesStatus as? PartiesStatus.Manage)?.party
        tickets.mapToListOrEmpty { ticket ->
          factory.barcodeRectangleTicketModel(ticket, party, ticketGroup, tickets)
        }
      }
      EventTicketGroup.DisplayMode.ENHANCED -> {
        // Notes are shown on every ticket in the group if the group has any additional notes.
        val shouldShowAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
        ticketGroup.tickets.mapToListOrEmpty { ticket ->
          factory.enhancedTicketModel(ticket, shouldShowAdditionalNotes, ticketGroup)
        }
      }
      else -> {
        val tickets = ticketGroup.tickets
        val party = (factory.viewModel.partiesStatus as? PartiesStatus.Manage)?.party
        // Each ticket builder also receives the whole ticket list, not just its own ticket.
        tickets.mapToListOrEmpty { ticket ->
          factory.barcodeSquareTicketModel(ticket, party, ticketGroup, tickets)
        }
      }
    }

    // factory.eventData must be a Content of EventTicketsResponse, otherwise this cast throws.
    // Send forwards only the ticket at the tapped index. The party callback passes true for the
    // host flag when the viewing user is the party host.
    return EventTicketsSingleTicketGroupViewModel_()
      .eventTicketsResponse((factory.eventData as DayOfEventData.Content<EventTicketsResponse>).response)
      .ticketGroup(ticketGroup)
      .ticketGroupActions(getActions(ticketGroup))
      .tickets(ticketModels)
      .colors(factory.colors)
      .viewTheme(factory.hasTopPositionBeenSet.toViewTheme())
      .onClickSell { response, group, isParty ->
        factory.listener.openSell(response, group, group.tickets, isParty)
      }
      .onClickSend { ticketGroup, index, canCreateParty ->
        factory.listener.openSend(
          ticketGroup,
          listOf(ticketGroup.tickets[index]),
          canCreateParty
        )
      }
      .onClickInfo { factory.listener.openAdditionalInfo(it) }
      .onClickManageParty { factory.listener.openPartyOverview(it.eventId, it.id, factory.viewModel.userId == it.host.id) }
      .onTicketShown { ticketGroup, ticket -> factory.listener.onTicketShown(ticket, ticketGroup) }
      .id(ticketGroup.id)
      .groupHasTicketLevelBanners(groupHasTicketLevelBanners)
      .ownershipText(ownershipText)
      .partiesStatus(factory.viewModel.partiesStatus)
  }

  // Party actions are only kept while the parties status is Manage.
  private fun getActions(ticketGroup: EventTicketGroup): List<EventTicketGroup.Action> {
    return if (factory.viewModel.partiesStatus is PartiesStatus.Manage) {
      ticketGroup.actions
    } else {
      // For example, with actions SELL and VIEW_PARTY and a non-Manage status, only SELL remains.
      // A null action list ends up as an empty list through the elvis.
      ticketGroup.actions?.filter { it.type != EventTicketGroup.Action.Type.MANAGE_PARTY && it.type != EventTicketGroup.Action.Type.VIEW_PARTY }
    } ?: emptyList()
  }
}
