/*
 * Supplies Compose previews for the barcode label views, all fed by one shared list of sample
 * ticket metadata. The labels preview stacks the single-value label composables and the labeled
 * section/row/seat composable in a column with 16 dp gaps. Both square-section previews render
 * EventTicketsBarcodeSquareSectionView with a no-op tap handler and the walkthrough and
 * tap-to-open flags off. One passes two ticket barcodes and the full sample list. The other passes
 * a single barcode with only row and seat entries.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.collections.immutable.toImmutableList

/**
 * Sample metadata with one entry each for seat, gate, level, section and row; the labels preview
 * uses it as is, and the two-barcode preview converts it to an immutable list.
 */
val mockTicketLabelMeta : List<TicketMeta> = listOf(
    TicketMeta(
        type = TicketMeta.Type.SEAT,
        value = "1",
        title = "Seat"
    ),
    TicketMeta(
        type = TicketMeta.Type.GATE,
        value = "Hyundai Gate 1",
        title = "Gate"
    ),
    TicketMeta(
        type = TicketMeta.Type.LEVEL,
        value = "Stadium",
        title = "Level"
    ),
    TicketMeta(
        type = TicketMeta.Type.SECTION,
        value = "107",
        title = "Section"
    ),
    TicketMeta(
        type = TicketMeta.Type.ROW,
        value = "1",
        title = "Row"
    )
)

@Preview
@Composable
private fun PreviewBarcodeLabels() {
    SgPreview {
        Column(verticalArrangement = spacedBy(16.dp)) {
            SectionLabelValue("107")
            SeatLabelValue("107")
            RowLabelValue("7")
            // Joining the range 106..110 gives "106,107,108,109,110", so the seat label is shown
            // holding several comma-separated seats.
            SeatLabelValue((106..110).joinToString(","))
            LabeledSectionRowSeat(mockTicketLabelMeta)
        }
    }
}

@Preview
@Composable
private fun PreviewEventTicketsBarcodeSquareSectionView() {
    SgPreview {
        EventTicketsBarcodeSquareSectionView(
            barcodes = listOf(EventTicket.Barcode.Ticket("12345"), EventTicket.Barcode.Ticket("67890")),
            ticketMetaList = mockTicketLabelMeta.toImmutableList(),
            onTap = { /* preview */ },
            eventTicketWalkthroughEnabled = false,
            showBarcodeTapToOpenButton = false
        )
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSquareTicketRowSeatView() {
    SgPreview {
        // Both entries have empty titles, so this preview exercises metadata that carries values
        // but no titles.
        EventTicketsBarcodeSquareSectionView(
            barcodes = listOf(EventTicket.Barcode.Ticket("11111")),
            ticketMetaList = listOf(
                TicketMeta(
                    type = TicketMeta.Type.ROW,
                    value = "X",
                    title = ""
                ),
                TicketMeta(
                    type = TicketMeta.Type.SEAT,
                    value = "5",
                    title = ""
                )
                // no section, level or gate
            ).toImmutableList(),
            onTap = { /* preview */ },
            eventTicketWalkthroughEnabled = false,
            showBarcodeTapToOpenButton = false
        )
    }
}
