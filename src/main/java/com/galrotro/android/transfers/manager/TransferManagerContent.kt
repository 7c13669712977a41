package com.galrotro.android.transfers.manager

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.transfers.view.compose.TransferableTicketViewProps
import com.galrotro.android.transfers.view.compose.TransfersComposables
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.collections.immutable.toImmutableList

/**
 * The transfer manager sheet: every sent ticket of the event, one row per ticket, grouped under
 * its ticket group's label. A row opens its ticket's transfer through onTicketClick; back closes
 * the sheet through onBackPress.
 */
@Composable
internal fun TransferManagerContent(
    onBackPress: () -> Unit,
    ticketGroups: List<TicketGroup>,
    onTicketClick: (Ticket) -> Unit,
) {
    BackHandler(onBack = onBackPress)

    val tickets = remember(ticketGroups) {
        ticketGroups.flatMap { ticketGroup ->
            ticketGroup.tickets.mapIndexed { index, ticket ->
                TransferableTicketViewProps(
                    // The group label heads only the group's first ticket.
                    header = ticketGroup.label.takeIf { index == 0 },
                    labelText = ticket.label,
                    labelValue = ticket.value,
                    recipient = ticket.user,
                    statusText = ticket.statusText,
                    ticketId = ticket.id,
                    // A ticket without a status shows as unavailable, as on the event tickets card.
                    status = ticket.status ?: Ticket.Status.UNAVAILABLE,
                    onClick = { onTicketClick(ticket) },
                )
            }
        }.toImmutableList()
    }

    Column {
        BottomSheetHeader(title = stringResource(R.string.sg_sent_tickets))
        TransfersComposables.TransferManagerBottomSheetContent(tickets)
    }
}
