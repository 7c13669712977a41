/*
 * Builds one Epoxy list model per ticket, picking either the compact rectangle card or the gate
 * card from the ticket's meta entries. Both forms get the group's display mode, the ticket id as
 * model id, the factory colors, the brightness flag, an only-item flag and parties-claimed props.
 * Taps go to the factory listener through small handler classes. Only the compact form wires an
 * info click, and only the gate form converts the ticket into card data first.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleViewModel_
import com.galrotro.android.dayofevent.eventtickets.view.RectangleTicketCardEpoxyController
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer

/**
 * Create the [EventTicketsBarcodeRectangleViewModel_] item for tickets with short section, row and
 * seat values, else the [EventTicketsBarcodeRectangleGateViewModel_] item
 */
internal class BarcodeRectangleTicketModelBuilder(
    private val factory: EventTicketsEpoxyModelFactory,
    private val party: PartyResponse?,
    private val ticketGroup: EventTicketGroup,
    private val tickets: List<EventTicket>
) : (EventTicket) -> EpoxyModel<*> {
    override fun invoke(eventTicket: EventTicket): EpoxyModel<*> {
        // Null when there is no party, but it is still wrapped in a PartiesClaimedPropsContainer
        // below, so both forms always receive a container.
        val propsContainer = party?.let {
            PartiesClaimedProps.mapToPartiesClaimedProps(
                party,
                eventTicket.id,
                factory.viewModel.userId
            )
        }

        val meta = eventTicket.meta
        // A size of three plus containsAll of three distinct types means section, row and seat
        // each occur exactly once and no other type is present.
        val hasThreeMetaValues = meta.size == 3
        val hasSectionRowSeatValues = meta.map { it.type }
            .containsAll(listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT))
        // Every value has at most three characters
        val shortSectionRowSeatValues = meta.map { it.value }.all { it.length <= 3 }
        // Example: section 101, row A, seat 12 gives the compact card, while seat 1234 or an extra
        // fourth meta entry falls back to the gate card. Empty meta fails the size check.
        val displayRectangleTicket = hasThreeMetaValues &&
            hasSectionRowSeatValues &&
            shortSectionRowSeatValues

        return when {
            displayRectangleTicket -> EventTicketsBarcodeRectangleViewModel_()
                .displayMode(ticketGroup.displayMode)
                .ticket(eventTicket)
                .ticketGroup(ticketGroup)
                .id(eventTicket.id)
                .colors(factory.colors)
                .ticketCardClickListener(BarcodeRectangleTicketTapHandler(factory))
                .brightnessModeEnabled(factory.viewModel.brightnessModeEnabled)
                .onlyItem(tickets.size == 1)
                .onClickInfo(BarcodeRectangleInfoHandler(factory, ticketGroup))
                .partiesClaimedPropsContainer(PartiesClaimedPropsContainer(propsContainer))
            else -> EventTicketsBarcodeRectangleGateViewModel_()
                .data(RectangleTicketCardEpoxyController(factory.colors).convert(eventTicket))
                .displayMode(ticketGroup.displayMode)
                .ticket(eventTicket)
                .ticketGroup(ticketGroup)
                .id(eventTicket.id)
                .colors(factory.colors)
                .brightnessModeEnabled(factory.viewModel.brightnessModeEnabled)
                .ticketCardClickListener(BarcodeRectangleGateItemTapHandler(factory))
                .onlyItem(tickets.size == 1)
                .partiesClaimedPropsContainer(PartiesClaimedPropsContainer(propsContainer))
        }
    }
}
