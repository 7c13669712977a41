/*
 * Turns an EventTicket's meta list into Epoxy single-line barcode models and picks the layout from
 * which entry types appear. convert returns nothing for null or empty meta. A clean
 * section/row/seat set becomes a section line plus a combined row/seat line. Other lists
 * containing both ROW and SEAT go through buildMiscRowSeat. Any other list gets one line per
 * entry. Every model shares the constructor's colors, and its id is hashed from each entry's
 * label, value and type name.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.kotlin.extensions.mapToListOrEmpty

internal class RectangleTicketCardEpoxyController(private val colors: Colors) {

    private companion object {
        /**
         * Two entries with the same label, value and type produce the same id.
         */
        private fun id(meta: TicketMeta): Int {
            return "id_${meta.label}_${meta.value}_${meta.type.name}".hashCode()
        }

        /**
         * Determines if each value is no longer than the maximum
         * number of characters desired for a single line.
         *
         * We allow a max length of 3 at this time
         */
        private fun validCharLength(list: List<TicketMeta>, types: List<TicketMeta.Type>): Boolean {
            // Only entries of the listed types are checked, and values of 3 or fewer characters
            // pass, so "105" passes and "1050" fails. It returns true when no entry matches,
            // because all is true for an empty sequence.
            return list.asSequence()
                .filter { types.contains(it.type) }
                .map { it.value }
                .all { it.length <= 3 }
        }
    }

    private fun buildRowSeatView(multiData: List<TicketMeta>) = EventTicketsBarcodeSingleLineViewModel_().apply {
        multiData(multiData)
        colors(colors)
        // The combined model's id is built from every entry's own id, passed as varargs.
        id(*multiData.map { id(it) }.toTypedArray())
    }

    private fun buildSingleLineView(data: TicketMeta) = EventTicketsBarcodeSingleLineViewModel_().apply {
        data(data)
        colors(colors)
        // A section shown alone gets its font size capped at 17f.
        maxFontSizeOverride(17f)
        id(id(data))
    }

    fun convert(ticket: EventTicket): List<EpoxyModel<*>> {
        val meta = ticket.meta

        if (meta.isNullOrEmpty()) {
            return emptyList()
        }

        val secRowSeatEnum = listOf(
            TicketMeta.Type.SECTION,
            TicketMeta.Type.ROW,
            TicketMeta.Type.SEAT
        )

        // This needs exactly three entries that together cover all three types, so each type
        // appears once, and every value must be at most 3 characters. For example, SECTION "101",
        // ROW "B" and SEAT "12" match. SECTION "Floor" falls through to the row/seat check, which
        // ignores the section's length.
        val secRowSeat = meta.size == 3 && meta.map { it.type }.containsAll(secRowSeatEnum) && validCharLength(meta, secRowSeatEnum)

        if (secRowSeat) {
            val section = meta.first { it.type == TicketMeta.Type.SECTION }
            val row = meta.first { it.type == TicketMeta.Type.ROW }
            val seat = meta.first { it.type == TicketMeta.Type.SEAT }

            return listOf(
                buildSingleLineView(section),
                buildRowSeatView(listOf(row, seat))
            )
        }

        val rowSeatEnum = listOf(
            TicketMeta.Type.ROW,
            TicketMeta.Type.SEAT
        )

        // There is no size limit here, so entries of other types may also be present. The length
        // rule still covers every ROW and SEAT entry.
        val rowSeat = meta.map { it.type }.containsAll(rowSeatEnum) && validCharLength(meta, rowSeatEnum)

        if (rowSeat) {
            return buildMiscRowSeat(meta)
        }

        return buildOther(meta)
    }

    private fun buildMiscRowSeat(meta: List<TicketMeta>): List<EventTicketsBarcodeSingleLineViewModel_> {
        data class RowSeat(
            val row: TicketMeta?,
            val seat: TicketMeta?
        )

        // if there's a poorly formatted server payload (multiple ROW and SEAT), we're going to
        // use the first row & seat to pair together
        var seenRowAndSeat = false
        // This holds the most recent ROW and the most recent SEAT seen so far, replacing them as
        // the list is walked.
        var rowSeat = RowSeat(row = null, seat = null)

        // flatMap keeps meta order, so other entry types appear as single lines at their own
        // positions.
        return meta.flatMap { ticketMeta ->
            if (ticketMeta.type == TicketMeta.Type.SEAT || ticketMeta.type == TicketMeta.Type.ROW) {
                rowSeat = when (ticketMeta.type) {
                    TicketMeta.Type.SEAT -> rowSeat.copy(seat = ticketMeta)
                    else -> rowSeat.copy(row = ticketMeta)
                }

                if (rowSeat.row != null && rowSeat.seat != null) {
                    // The first time both are set, one combined model is emitted where the second
                    // half of the pair sits. After that both stay non-null, so each later ROW or
                    // SEAT becomes its own line. For example, ROW, SEAT, ROW gives combined(row1,
                    // seat1), then single(row2).
                    val lineModel = if (seenRowAndSeat) {
                        buildSingleLineView(ticketMeta)
                    } else {
                        buildRowSeatView(listOf(rowSeat.row!!, rowSeat.seat!!))
                    }

                    seenRowAndSeat = true
                    return@flatMap listOf(lineModel)
                }

                // skip anything until both ROW & SEAT are available
                return@flatMap emptyList<EventTicketsBarcodeSingleLineViewModel_>()
            }

            return@flatMap listOf(buildSingleLineView(ticketMeta))
        }
    }

    /**
     * This produces one single-line model per entry.
     */
    private fun buildOther(meta: List<TicketMeta>) = meta.mapToListOrEmpty { buildSingleLineView(it) }
}
