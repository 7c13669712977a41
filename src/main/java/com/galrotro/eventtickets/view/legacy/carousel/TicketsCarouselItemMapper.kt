/*
 * Builds the compact carousel item model for one EventTicket, turning its meta into styled text
 * cells in meta order. When the meta holds both a ROW and a SEAT, those entries are held back
 * until a row and a seat are both seen, and the first complete pair is emitted as a single "row ·
 * seat" cell. Callbacks and party-claim props are wired to the optional listener as in the
 * extended item mapper, with the ticket banner's background color and the group-notes flag added.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.party.PartiesClaimedProps
import com.galrotro.domain.common.model.party.PartiesClaimedPropsContainer
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextStyle

class TicketsCarouselItemMapper(
    private val model: TicketsCarouselViewModel.ContentViewModel,
    private val response: EventTicketsPartyResponse?,
    private val group: EventTicketGroup,
    private val offlineTickets: List<*>,
    private val groupHasNotes: Boolean,
    private val groupHasTicketLevelBanners: Boolean,
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : (EventTicket) -> TicketsCarouselItemViewModel_ {
    override fun invoke(ticket: EventTicket): TicketsCarouselItemViewModel_ {
        val textCellDataModels = mutableListOf<TicketsCarouselItemTextProps>()

        // Handle the SEAT and ROW specially
        var rowSeat = RowSeat(null, null)
        var didFindRowSeat = false

        val ticketMetaTypes = ticket.meta.map { it.type }
        // Both types must be present; a ticket with only a ROW or only a SEAT skips the merge and
        // gives each entry its own cell.
        val containsRowSeat = ticketMetaTypes.containsAll(listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT))

        for (ticketMeta in ticket.meta) {
            if (containsRowSeat && (ticketMeta.type == TicketMeta.Type.SEAT || ticketMeta.type == TicketMeta.Type.ROW)) {
                // Each ROW or SEAT replaces the one held before, so until the first seat only the
                // latest row survives, and meta consumed while the pair is incomplete produces no
                // cell. Example: ROW r1, ROW r2, SEAT s1 gives one cell, r2 · s1.
                rowSeat = when (ticketMeta.type) {
                    TicketMeta.Type.SEAT -> RowSeat(rowSeat.row, ticketMeta)
                    else -> RowSeat(ticketMeta, rowSeat.seat)
                }

                val row = rowSeat.row
                val seat = rowSeat.seat
                if (row == null || seat == null) {
                    // keep looping to pick up first seat + first row
                    continue
                }
            }

            // Once both are held, later ROW and SEAT entries fall through to here and become
            // ordinary cells.
            var text = TicketCarouselItemViewModelMapper.prettyPrint(ticketMeta)
            // The merged cell takes the style of whichever entry completed the pair; for ROW then
            // SEAT that is SEAT.
            val style = when (ticketMeta.type) {
                TicketMeta.Type.SEAT -> TicketsCarouselItemTextStyle.SEAT
                TicketMeta.Type.GATE -> TicketsCarouselItemTextStyle.GATE
                TicketMeta.Type.LEVEL -> TicketsCarouselItemTextStyle.LEVEL
                TicketMeta.Type.SECTION -> TicketsCarouselItemTextStyle.SECTION
                TicketMeta.Type.ROW -> TicketsCarouselItemTextStyle.ROW
                else -> TicketsCarouselItemTextStyle.DEFAULT
            }

            if (containsRowSeat) {
                val row = rowSeat.row
                val seat = rowSeat.seat
                // didFindRowSeat limits the merge to one cell. Example: SECTION, ROW r1, SEAT s1,
                // GATE gives SECTION, then r1 · s1 styled SEAT, then GATE.
                if (!didFindRowSeat && row != null && seat != null) {
                    didFindRowSeat = true
                    text = "${TicketCarouselItemViewModelMapper.prettyPrint(row)} · ${TicketCarouselItemViewModelMapper.prettyPrint(seat)}"
                }
            }

            textCellDataModels.add(TicketsCarouselItemTextProps(style, text))
        }

        // As in the extended mapper, parking passes and a missing response leave the party-claim
        // props null.
        val partiesClaimedProps =
            if (model.ticketGroup.passType == EventTicketGroup.PassType.PARKING || response == null) {
                null
            } else {
                PartiesClaimedProps.mapToPartiesClaimedProps(response, ticket.id, model.userId)
            }

        return TicketsCarouselItemViewModel_()
            .textCellData(textCellDataModels)
            .displayMode(group.displayMode)
            .id(ticket.id)
            .ticketGroup(group)
            .ticket(ticket)
            .userId(model.userId)
            .colors(Colors())
            .ticketClickListener { listener?.onTicketClick(it!!, group) }
            .backgroundColor(ticket.banner?.backgroundColor)
            .brightnessModeEnabled(model.brightnessModeEnabled)
            .infoClickListener { listener?.onInfoClick(it!!) }
            .onClickUnclaimedTicket {
                // An unclaimed tap is ignored when there is no party response.
                if (response != null) {
                    listener?.onClickUnclaimedTicket(
                        response,
                        model.parent.displayInfo?.title,
                    )
                }
            }
            .shouldShowAvailableOffline(offlineTickets.isNotEmpty() && !ticket.isScanned)
            .groupHasNotes(groupHasNotes)
            .groupHasTicketLevelBanners(groupHasTicketLevelBanners)
            .partiesClaimedPropsContainer(PartiesClaimedPropsContainer(partiesClaimedProps))
            .onBarcodeCoverToggled { isCovered, reason ->
                listener?.onToggleBarcodeCover(
                    ticket,
                    group,
                    isCovered!!,
                    reason,
                )
            }
    }
}

// The row and seat meta collected so far on a ticket
private data class RowSeat(val row: TicketMeta?, val seat: TicketMeta?)
