package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Banner, ad hoc information, parties and the info callback are all null here, and the other
 * callbacks do nothing, so the preview shows the ticket without optional content.
 */
@Composable
private fun PreviewEventTicketsSquareTicketSectionRowSeatView() = SgPreview {
    EventTicketsSquareTicketSectionRowSeatView(
        props = EventTicketsSquareTicketProps(
            banner = null,
            adHocInformation = null,
            labels = EventTicketsSquareTicketProps.Labels.SectionRowSeat(
                section = "Section 111",
                row = "Row 111",
                seat = "Seat 111",
                other = listOf(
                    "Scan at entry",
                    "Slants left",
                ),
            ),
            onClick = {},
            isBarcodeCovered = false,
            isOnlyItem = false,
            partiesClaimedProps = null,
            barcodeData = BarcodeData(1, "12345678"),
            ticketIconClickListener = {},
            onClickInfo = null,
        ),
    )
}


@Composable
private fun PreviewEventTicketsSquareTicketOtherView() = SgPreview {
    // Passes the Other variant of Labels, matching this view's name; its free-form lines stand in
    // place of section, row and seat.
    EventTicketsSquareTicketOtherView(
        props = EventTicketsSquareTicketProps(
            banner = null,
            adHocInformation = null,
            labels = EventTicketsSquareTicketProps.Labels.Other(
                labels = listOf(
                    "Scan at entry",
                    "Slants left",
                ),
            ),
            onClick = {},
            isBarcodeCovered = false,
            isOnlyItem = false,
            partiesClaimedProps = null,
            barcodeData = BarcodeData(1, "12345678"),
            ticketIconClickListener = {},
            onClickInfo = null,
        ),
    )
}
