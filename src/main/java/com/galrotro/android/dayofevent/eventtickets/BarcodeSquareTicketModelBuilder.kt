/*
 * Builds the square card Epoxy model for one ticket: it converts the ticket to card data, derives
 * parties-claimed props and attaches three handlers. The icon click opens the ticket, a card tap
 * reports onItemTapped, and the info click opens additional info for this builder's group, all
 * through the factory listener.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.SquareTicketCardEpoxyController
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer

/**
 * Create the [EventTicketsBarcodeSquareViewModel_] (square ticket) items
 */
internal class BarcodeSquareTicketModelBuilder(
    private val factory: EventTicketsEpoxyModelFactory,
    private val party: PartyResponse?,
    private val ticketGroup: EventTicketGroup,
    private val tickets: List<EventTicket>
) : (EventTicket) -> EpoxyModel<*> {
    override fun invoke(eventTicket: EventTicket): EpoxyModel<*> {
        val data = SquareTicketCardEpoxyController(factory.colors, factory.context).convert(eventTicket)

        // Null when there is no party, yet it is still wrapped in a container below, so the model
        // always gets one.
        val propsContainer = party?.let {
            PartiesClaimedProps.mapToPartiesClaimedProps(
                party,
                eventTicket.id,
                factory.viewModel.userId
            )
        }

        // onlyItem is true only when the group's ticket list has exactly one entry. No brightness
        // flag is set here, unlike the rectangle forms.
        return EventTicketsBarcodeSquareViewModel_()
            .data(data)
            .displayMode(ticketGroup.displayMode)
            .ticket(eventTicket)
            .ticketGroup(ticketGroup)
            .id(eventTicket.id)
            .ticketIconClickListener(BarcodeSquareTicketOpenHandler(factory))
            .ticketCardClickListener(BarcodeSquareItemTapHandler(factory))
            .colors(factory.colors)
            .onlyItem(tickets.size == 1)
            .onClickInfo(BarcodeSquareOpenInfoHandler(factory, ticketGroup))
            .partiesClaimedPropsContainer(PartiesClaimedPropsContainer(propsContainer))
    }
}
