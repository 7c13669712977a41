/*
 * Builds the standard carousel item model for a ticket by turning its meta entries into styled
 * text cells, in meta order. When the ticket has both a row and a seat, those two entries are
 * merged into one cell once both have been seen; every other entry gets its own cell. Group flags,
 * barcodes, party and listener come from the constructor. Brightness mode and user id come from
 * the content view model, which the cast requires.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselCellTextView
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketCarouselItemViewModelMapper
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemViewModel_
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.PartiesClaimedPropsContainer

internal class TicketTextModelMapper(
    private val viewModel: TicketsCarouselViewModel,
    private val party: PartyResponse?,
    private val ticketGroup: EventTicketGroup,
    private val barcodes: List<*>,
    private val groupHasNotes: Boolean,
    private val groupHasTicketLevelBanners: Boolean,
    private val listener: TicketsCarouselEpoxyTransformer.Listener?,
) : (EventTicket) -> TicketsCarouselItemViewModel_ {
    override fun invoke(ticket: EventTicket): TicketsCarouselItemViewModel_ {
        val dataList = mutableListOf<CarouselCellTextView.Model>()
        // rowSeat gathers the row and seat seen so far; it stays empty whenever metaRowSeat is
        // false.
        var rowSeat: RowSeat = RowSeat()
        // Whether the combined row + seat text has already been added
        var combinedRowAndSeatShown = false
        // This is true only when meta holds at least one ROW and one SEAT; otherwise rows and
        // seats are printed as ordinary cells.
        val metaRowSeat = ticket.meta.map { it.type }.containsAll(listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT))

        // Collate separate meta rows and seats into a single RowSeat, shown once both are known
        ticket.meta.forEach { meta ->
            if (metaRowSeat && (meta.type == TicketMeta.Type.SEAT || meta.type == TicketMeta.Type.ROW)) {
                // A later ROW or SEAT replaces the earlier entry of the same type and keeps the
                // other half.
                rowSeat = when (meta.type) {
                    TicketMeta.Type.SEAT -> RowSeat(row = rowSeat.row, seat = meta)
                    else -> RowSeat(row = meta, seat = rowSeat.seat)
                }
                if (rowSeat.row == null || rowSeat.seat == null) {
                    // Skips the cell for the first half of the pair. Example: SECTION A, ROW 5,
                    // SEAT 12 gives a SECTION cell, nothing for ROW, then one SEAT-styled cell
                    // with the pretty-printed row and seat joined by a middle dot.
                    return@forEach // keep looping until we have a row and seat
                }
            }

            // The style follows the current entry, so a merged cell takes the style of whichever
            // of row or seat came second. PASS_TITLE and OTHER fall to DEFAULT.
            val style = when (meta.type) {
                TicketMeta.Type.SECTION -> CarouselCellTextView.Style.SECTION
                TicketMeta.Type.ROW -> CarouselCellTextView.Style.ROW
                TicketMeta.Type.SEAT -> CarouselCellTextView.Style.SEAT
                TicketMeta.Type.GATE -> CarouselCellTextView.Style.GATE
                TicketMeta.Type.LEVEL -> CarouselCellTextView.Style.LEVEL
                else -> CarouselCellTextView.Style.DEFAULT
            }

            // Only the entry that completes the pair gets merged text. Any later ROW or SEAT is
            // printed alone, because both halves stay non-null after that.
            val text = if (rowSeat.row != null && rowSeat.seat != null && !combinedRowAndSeatShown) {
                combinedRowAndSeatShown = true
                "${TicketCarouselItemViewModelMapper.prettyPrint(rowSeat.row!!)} \u00b7 ${TicketCarouselItemViewModelMapper.prettyPrint(rowSeat.seat!!)}"
            } else {
                TicketCarouselItemViewModelMapper.prettyPrint(meta)
            }
            dataList += CarouselCellTextView.Model(style = style, text = text)
        }

        // This cast throws ClassCastException unless the view model is the content state.
        val unwrapped = viewModel as TicketsCarouselViewModel.ContentViewModel
        // do not show parties for parking tickets
        val partyResponse = party.takeUnless { unwrapped.ticketGroup.passType == EventTicketGroup.PassType.PARKING }
        // A null party or a parking group leaves the props null, and the container is built either
        // way.
        val partiesClaimedProps = partyResponse?.let {
            PartiesClaimedProps.mapToPartiesClaimedProps(
                upcomingParty = it,
                ticketId = ticket.id,
                userId = unwrapped.userId
            )
        }

        // The background comes from the ticket's banner and is null when there is no banner. The
        // id is the ticket id, and the available-offline prompt is enabled only when barcodes is
        // non-empty.
        return TicketsCarouselItemViewModel_()
            .textCellData(dataList)
            .displayMode(ticketGroup.displayMode)
            .id(ticket.id)
            .ticketGroup(ticketGroup)
            .ticket(ticket)
            .colors(Colors())
            .ticketClickListener(
                TicketClickHandler(
                    listener = listener,
                    ticketGroup = ticketGroup,
                )
            )
            .backgroundColor(
                ticket.banner?.backgroundColor
            )
            .brightnessModeEnabled(unwrapped.brightnessModeEnabled)
            .infoClickListener(
                TicketInfoClickHandler(
                    listener = listener,
                )
            )
            .availableOfflineClickListener(
                TicketAvailableOfflineHandler(
                    listener = listener,
                )
            )
            .shouldShowAvailableOffline(barcodes.isNotEmpty())
            .groupHasNotes(groupHasNotes)
            .groupHasTicketLevelBanners(groupHasTicketLevelBanners)
            .partiesClaimedPropsContainer(
                PartiesClaimedPropsContainer(
                    props = partiesClaimedProps
                )
            )
    }

    /**
     * Holds a partial row and seat pair; each update creates a new instance instead of changing
     * the old one.
     */
    private data class RowSeat(
        val row: TicketMeta? = null,
        val seat: TicketMeta? = null
    )
}
