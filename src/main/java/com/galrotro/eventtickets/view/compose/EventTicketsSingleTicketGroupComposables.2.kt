package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.parties.view.mockGuestUser
import kotlinx.collections.immutable.persistentListOf

/**
 * The lambdas are no-op callbacks, so taps in the preview have no effect.
 */
private val squareTicket = EventTicketsSquareTicketProps(
    EventTicket.Banner("This is a banner", "#FF0000", false),
    EventTicketsAdHocInformationProps("Ad Hoc Information"),
    {},
    {},
    {},
    dummyBarcodeData,
    EventTicketsSquareTicketProps.Labels.SectionRowSeat(
        "123",
        "456",
        "789",
        listOf(
            EventTicketsBarcodeLineItemComposables.BarcodeLabelProps.Gate("Gate 1"),
            EventTicketsBarcodeLineItemComposables.BarcodeLabelProps.Other("Level Stadium")
        )
    ),
    null,
    false,
    false
)
private val rectangleTicket = EventTicketsRectangleTicketProps(
    EventTicket.Banner("This is a banner", "#0000F0", false),
    EventTicketsAdHocInformationProps("Ad Hoc Information"),
    {},
    {},
    dummyBarcodeData,
    EventTicketsRectangleTicketProps.Labels.SectionRowSeat("123", "456", "789"),
    null,
    false,
    false
)
/**
 * The enhanced sample is only previewed as a one-ticket group. Its callbacks do nothing and its
 * list is empty.
 */
private val enhancedTicket = EnhancedTicketItemProps(
    null,
    EventTicketsAdHocInformationProps("Add to Google Wallet for entry"),
    {},
    sortedSetOf(
        TicketMeta(TicketMeta.Type.LEVEL, "Wayup", "Level"),
        TicketMeta(TicketMeta.Type.GATE, "Front", "Gate"),
        TicketMeta(TicketMeta.Type.SECTION, "Grotto Fourteen", "Section"),
        TicketMeta(TicketMeta.Type.SEAT, "41-44", "Seats")
    ),
    4,
    {},
    PartiesClaimedProps.ClaimedByGuest(mockGuestUser),
    persistentListOf()
)

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView10Tickets() {
    SgPreview {
        // List(10) repeats one props instance, so every ticket renders identically. The 10, 4 and
        // 1 counts exercise the group layout at several sizes.
        EventTicketsSingleTicketGroupView(tickets = List(10) { squareTicket })
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView4Tickets() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(4) { squareTicket })
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView1Ticket() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(1) { squareTicket })
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView10TicketsRectangle() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(10) { rectangleTicket })
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView4TicketsRectangle() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(4) { rectangleTicket })
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupView1TicketRectangle() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(1) { rectangleTicket })
    }
}

@Preview
@Composable
private fun PreviewEventTicketsSingleTicketGroupViewEnhancedTicket() {
    SgPreview {
        EventTicketsSingleTicketGroupView(tickets = List(1) { enhancedTicket })
    }
}
