package com.galrotro.android.bulkeventselection.view.compose

import com.galrotro.android.contract.TicketGroupMeta

/**
 * What the bulk event selection hands back on submit: the ticket groups picked for sale.
 */
data class BulkEventSelectionResult(
    val ticketGroups: List<TicketGroupMeta>,
)
