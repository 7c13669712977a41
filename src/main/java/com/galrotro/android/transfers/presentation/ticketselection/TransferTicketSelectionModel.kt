package com.galrotro.android.transfers.presentation.ticketselection

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.presentation.Async

/**
 * Variables needed to display the ticket selection screen
 */
data class TransferTicketSelectionModel(
    val eventId: EventId,
    val eventTicketsResponse: Async<*, *>,
    val selectedTicketIds: List<String>,
)
