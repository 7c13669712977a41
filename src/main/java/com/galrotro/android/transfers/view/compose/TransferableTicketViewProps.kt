/*
 * Describes one transferable ticket row: optional display strings, a required ticket status, and
 * the click callback for that row.
 */
package com.galrotro.android.transfers.view.compose

import com.galrotro.domain.common.model.tickets.Ticket

public data class TransferableTicketViewProps(
    public val header: String?,
    public val labelText: String?,
    public val labelValue: String?,
    public val recipient: String?,
    public val statusText: String?,
    public val ticketId: String?,
    public val status: Ticket.Status,
    public val onClick: () -> Unit,
)
