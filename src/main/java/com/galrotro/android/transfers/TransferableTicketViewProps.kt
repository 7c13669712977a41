/*
 * Display data for one transferable ticket row: optional label, recipient, status and ID texts,
 * the ticket's status and a click callback.
 */
package com.galrotro.android.transfers

import com.galrotro.domain.common.model.tickets.Ticket

data class TransferableTicketViewProps(
    val labelText: String?,
    val labelValue: String?,
    val recipient: String?,
    val statusText: String?,
    val ticketId: String?,
    val status: Ticket.Status,
    val onClick: () -> Unit,
)
