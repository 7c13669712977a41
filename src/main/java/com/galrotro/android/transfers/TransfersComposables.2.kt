package com.galrotro.android.transfers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.design.compose.theme.GalroTroTheme
import com.galrotro.domain.common.model.tickets.Ticket
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Builds count identical rows, all PENDING with a no-op click handler; a count of 0 gives an empty
 * list. List(count) yields a plain List, so it is converted to the ImmutableList type this
 * function returns.
 */
fun previewProps(count: Int): ImmutableList<TransferableTicketViewProps> {
    return List(count) {
        TransferableTicketViewProps(
            label = "Seat",
            value = "82-83",
            phoneNumber = "(555) 123-4567",
            statusText = "Available",
            statusColor = "#ABC123",
            status = Ticket.Status.PENDING,
            onTicketClicked = {}
        )
    }.toImmutableList()
}

@PreviewLightDark
@Composable
private fun PreviewTransferManagerViewThreeItems() {
    SgPreview {
        TransferManagerView(
            isLoading = false,
            onCloseClicked = {},
            onAddTicketClicked = {},
            tickets = previewProps(3),
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewTransferManagerViewFourItems() {
    SgPreview {
        TransferManagerView(
            isLoading = false,
            onCloseClicked = {},
            onAddTicketClicked = {},
            tickets = previewProps(4),
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewTransferableTicketViewPending() {
    SgPreview {
        // phoneNumber and the event fields are omitted, so their parameter defaults apply.
        TransferableTicketView(
            props = TransferableTicketViewProps(
                label = "Seat",
                value = "82-83",
                status = Ticket.Status.PENDING,
                onTicketClicked = {},
                statusText = "Available",
                statusColor = "#ff2222"
            ),
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewTransferableTicketViewAvailable() {
    SgPreview {
        // statusText and statusColor are omitted here and fall back to their defaults, while the
        // event fields are filled in.
        TransferableTicketView(
            props = TransferableTicketViewProps(
                label = "Seat",
                value = "82-83",
                status = Ticket.Status.TRANSFERRED,
                onTicketClicked = {},
                eventTitle = "GÃ¶teborg Masters Shark Class 9-14 years vs Bulls Forra",
                eventDescription = "Yolo Arena  |  Gothenburg, Sweden",
                eventDate = "Sun Nov 28",
                eventTime = "10:00am",
            ),
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewTransferManagerBottomSheetContent() {
    SgPreview {
        // Only a full-size Column with one line of text is rendered; TransferManagerView is not
        // used.
        Column(modifier = Modifier.fillMaxSize()) {
            Text(text = "Some nice content here", style = GalroTroTheme.typography.bodySmall)
        }
    }
}
