/*
 * Turns an event ticket's metadata entries into Epoxy models for a square barcode ticket card.
 * `convert` picks one of three layouts. If the entries are exactly a section, a row and a seat
 * with short values, it builds a section view, a divider and a combined row/seat view. If there is
 * a row and a seat with short values, row and seat merge into one view among the other entries.
 * Otherwise each entry gets its own single-line view. The builders share the constructor's colors
 * and context, and every model id comes from `id`.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.kotlin.extensions.mapToListOrEmpty

class SquareTicketCardEpoxyController(
    val colors: Colors,
    val context: Context
) {
    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta = ticket.meta

        // A null or empty metadata list produces no models at all.
        if (meta.isNullOrEmpty()) return emptyList()

        val types = meta.map { ticketMeta -> ticketMeta.type }

        /** Exactly a section, a row and a seat, each value at most three characters long */
        val isSectionRowAndSeat = (meta.size == 3) &&
            types.containsAll(listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT)) &&
            validCharLength(meta, listOf(TicketMeta.Type.SECTION, TicketMeta.Type.ROW, TicketMeta.Type.SEAT))
        if (isSectionRowAndSeat) {
            // The size check of three plus `containsAll` means each type occurs exactly once, so
            // `first` picks the only match.
            val section = meta.first { it.type == TicketMeta.Type.SECTION }
            val row = meta.first { it.type == TicketMeta.Type.ROW }
            val seat = meta.first { it.type == TicketMeta.Type.SEAT }

            return listOf(
                buildSectionView(section),
                buildEmptySpaceView("section_row_seat_divider"),
                buildRowSeatView(Pair(row, seat))
            )
        }

        /** A row and a seat, each value at most three characters long */
        val isHorizontalBarcode = types.containsAll(listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT)) &&
            validCharLength(meta, listOf(TicketMeta.Type.ROW, TicketMeta.Type.SEAT))
        return if (isHorizontalBarcode) {
            var epoxyModelList = emptyList<EpoxyModel<*>>()
            var rowAndSeat = RowSeat(null, null)
            var preventDuplicate = false

            // Row and seat accumulate into `rowAndSeat`, and entries seen before both are known
            // are skipped. The pair view is emitted where the second of them appears, and
            // `preventDuplicate` stops it being emitted again. Example: SECTION, ROW, GATE, SEAT
            // with no LEVEL entry yields a section single line, then the GATE single line, then a
            // divider and the row/seat view.
            meta.forEach outer@{ ticketMeta ->
                if (ticketMeta.type == TicketMeta.Type.SEAT || ticketMeta.type == TicketMeta.Type.ROW) {
                    rowAndSeat = when (ticketMeta.type) {
                        TicketMeta.Type.SEAT -> RowSeat(rowAndSeat.row, ticketMeta)
                        else -> RowSeat(ticketMeta, rowAndSeat.seat)
                    }
                    if (rowAndSeat.row == null || rowAndSeat.seat == null) {
                        // Don't add the ticket, but move on to the next item
                        return@outer
                    }
                }

                if (rowAndSeat.row != null && rowAndSeat.seat != null && !preventDuplicate) {
                    // With exactly two entries, the row/seat view stands alone without a leading
                    // divider.
                    if (meta.size != 2) {
                        epoxyModelList += buildEmptySpaceView("misc_row_seat_divider")
                    }
                    epoxyModelList += buildRowSeatView(Pair(rowAndSeat.row!!, rowAndSeat.seat!!))
                    preventDuplicate = true
                } else if (ticketMeta.type == TicketMeta.Type.SECTION) {
                    // A section gets the large section view after a divider only when GATE and
                    // LEVEL entries are both present.
                    val isSpecialGate = types.containsAll(listOf(TicketMeta.Type.GATE, TicketMeta.Type.LEVEL))
                    if (isSpecialGate) {
                        epoxyModelList = epoxyModelList + buildEmptySpaceView("special_gate_row_divider") + buildSectionView(ticketMeta)
                    } else {
                        epoxyModelList += buildSingleLineView(ticketMeta)
                    }
                } else {
                    epoxyModelList += buildSingleLineView(ticketMeta)
                }
            }
            epoxyModelList
        } else {
            // Fallback when row or seat is absent or either value is longer than three characters.
            meta.mapToListOrEmpty { buildSingleLineView(it) }
        }
    }

    companion object {
        /**
         * The id combines both entries' ids, so the pair view's id depends on both row and seat.
         */
        fun buildRowSeatView(data: Pair<TicketMeta, TicketMeta>): EventTicketsBarcodeSquareRowSeatViewModel_ = EventTicketsBarcodeSquareRowSeatViewModel_()
            .data(data)
            .id(id(data.first), id(data.second))

        /**
         * For example, label "Row", value "12" and type ROW give "id_Row_12_ROW".
         */
        fun id(meta: TicketMeta): String = "id_${meta.label}_${meta.value}_${meta.type.name}"

        /**
         * True when no entry of the listed types has a value longer than three characters, so
         * "A12" passes and "A123" fails. Entries of other types are ignored.
         */
        fun validCharLength(meta: List<TicketMeta>, typeFilter: List<TicketMeta.Type>): Boolean {
            return meta
                .asSequence()
                .filter { ticketMeta -> typeFilter.contains(ticketMeta.type) }
                .map { it.value }
                .none { it.length > 3 }
        }
    }

    fun buildEmptySpaceView(id: String): SpaceEpoxyModel_ {
        return SpaceEpoxyModel_()
            .height(11.dpToPx(context))
            .id(id)
    }

    fun buildSectionView(data: TicketMeta): EventTicketsBarcodeSquareSectionViewModel_ {
        return EventTicketsBarcodeSquareSectionViewModel_()
            .data(data)
            .colors(colors)
            .id(id(data))
    }

    fun buildSingleLineView(data: TicketMeta): EventTicketsBarcodeSingleLineViewModel_ {
        return EventTicketsBarcodeSingleLineViewModel_()
            .data(data)
            .colors(colors)
            .id(id(data))
    }
}
